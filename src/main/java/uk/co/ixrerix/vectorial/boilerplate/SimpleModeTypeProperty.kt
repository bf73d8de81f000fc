/*
 * Makes SimpleProperty<ModeType> usable as a ModeTypeProperty, forwarding initialValue, bean and
 * beanName; bean and beanName default to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.control.ModeType

open class SimpleModeTypeProperty(initialValue: ModeType, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<ModeType>( initialValue, bean, beanName ), ModeTypeProperty
