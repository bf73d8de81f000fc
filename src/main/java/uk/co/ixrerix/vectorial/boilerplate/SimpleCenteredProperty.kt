/*
 * Makes SimpleProperty<Centered> usable as a CenteredProperty, passing initialValue, bean and
 * beanName straight through, both bean arguments defaulting to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.Centered

open class SimpleCenteredProperty(initialValue: Centered, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Centered>( initialValue, bean, beanName ), CenteredProperty
