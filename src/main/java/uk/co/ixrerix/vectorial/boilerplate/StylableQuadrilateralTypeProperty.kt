package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType
import kotlin.reflect.KClass

/**
 * Always holds a QuadrilateralType, never null; bean and beanName default to null when not given.
 */
class StylableQuadrilateralTypeProperty(
        initialValue: QuadrilateralType,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<QuadrilateralType>(initialValue, bean, beanName), QuadrilateralTypeProperty {
    /**
     * Reports QuadrilateralType as the value class so styling code knows what type of value to convert to.
     */
    override fun kclass(): KClass<*> = QuadrilateralType::class
}
