/*
 * Holds a non-null QuadrilateralType in a plain SimpleProperty exposed as
 * QuadrilateralTypeProperty; it extends SimpleProperty rather than SimpleStylableProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

open class SimpleQuadrilateralTypeProperty(
    initialValue: QuadrilateralType,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<QuadrilateralType>(initialValue, bean, beanName), QuadrilateralTypeProperty
