package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.PolygonType
import kotlin.reflect.KClass

/**
 * Always holds a PolygonType, never null; bean and beanName default to null when not given.
 */
class StylablePolygonTypeProperty(
        initialValue: PolygonType,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<PolygonType>(initialValue, bean, beanName), PolygonTypeProperty {
    /**
     * Reports PolygonType as the value class so styling code knows what type of value to convert to.
     */
    override fun kclass(): KClass<*> = PolygonType::class
}
