/*
 * Makes SimpleProperty<EllipseType> usable as an EllipseTypeProperty, forwarding initialValue,
 * bean and beanName unchanged; bean and beanName default to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType

open class SimpleEllipseTypeProperty(initialValue: EllipseType, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<EllipseType>( initialValue, bean, beanName ), EllipseTypeProperty
