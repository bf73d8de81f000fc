package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.control.ModeType
import kotlin.reflect.KClass

/**
 * Holds a ModeType or null; bean and beanName stay null when the caller does not give them.
 */
class StylableOptionalModeTypeProperty(
        initialValue: ModeType?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<ModeType?>(initialValue, bean, beanName), OptionalModeTypeProperty {
    /**
     * Returns the non-null ModeType class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = ModeType::class
}
