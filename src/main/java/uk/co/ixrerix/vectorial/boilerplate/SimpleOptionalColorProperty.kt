/*
 * Nullable counterpart of SimpleColorProperty: a SimpleProperty<Color?> implementing
 * OptionalColorProperty, so it may start as null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Color

open class SimpleOptionalColorProperty(initialValue: Color?, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Color?>( initialValue, bean, beanName ), OptionalColorProperty
