/*
 * Nullable counterpart of SimpleCenteredProperty, typed SimpleProperty<Centered?>, so null is
 * accepted as the initial value; implements OptionalCenteredProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.Centered

open class SimpleOptionalCenteredProperty(initialValue: Centered?, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Centered?>( initialValue, bean, beanName ), OptionalCenteredProperty
