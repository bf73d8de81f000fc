/*
 * Holds a nullable QuadrilateralType in a plain SimpleProperty, typed as
 * OptionalQuadrilateralTypeProperty; unlike SimpleQuadrilateralTypeProperty, it accepts null as
 * its initial value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

open class SimpleOptionalQuadrilateralTypeProperty(
    initialValue: QuadrilateralType?,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<QuadrilateralType?>(initialValue, bean, beanName), OptionalQuadrilateralTypeProperty
