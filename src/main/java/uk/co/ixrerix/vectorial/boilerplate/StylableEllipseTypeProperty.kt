/*
 * Holds a non-null EllipseType in a SimpleStylableProperty and exposes it through the
 * EllipseTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType
import kotlin.reflect.KClass

class StylableEllipseTypeProperty(
        initialValue: EllipseType,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<EllipseType>(initialValue, bean, beanName), EllipseTypeProperty {
    /**
     * Reports EllipseType::class as the class of the held value, as the stylable base requires.
     */
    override fun kclass(): KClass<*> = EllipseType::class
}
