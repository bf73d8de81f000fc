package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.PolygonType
import kotlin.reflect.KClass

/**
 * Holds a PolygonType or null; bean and beanName stay null when the caller does not give them.
 */
class StylableOptionalPolygonTypeProperty(
        initialValue: PolygonType?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<PolygonType?>(initialValue, bean, beanName), OptionalPolygonTypeProperty {
    /**
     * Returns the non-null PolygonType class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = PolygonType::class
}
