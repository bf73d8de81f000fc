package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType
import kotlin.reflect.KClass

/**
 * Holds an EllipseType or null; bean and beanName stay null when the caller does not give them.
 */
class StylableOptionalEllipseTypeProperty(
        initialValue: EllipseType?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<EllipseType?>(initialValue, bean, beanName), OptionalEllipseTypeProperty {
    /**
     * Returns the non-null EllipseType class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = EllipseType::class
}
