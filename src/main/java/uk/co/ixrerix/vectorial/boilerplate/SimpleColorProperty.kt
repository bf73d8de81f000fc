/*
 * Makes SimpleProperty<Color> usable as a ColorProperty, forwarding all constructor arguments
 * unchanged; subclasses may extend it.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Color

open class SimpleColorProperty(initialValue: Color, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Color>( initialValue, bean, beanName ), ColorProperty
