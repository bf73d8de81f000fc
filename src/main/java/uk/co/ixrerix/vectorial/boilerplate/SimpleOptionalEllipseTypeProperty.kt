/*
 * Nullable counterpart of SimpleEllipseTypeProperty: a SimpleProperty<EllipseType?> implementing
 * OptionalEllipseTypeProperty, so its initial value may be null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType

open class SimpleOptionalEllipseTypeProperty(initialValue: EllipseType?, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<EllipseType?>( initialValue, bean, beanName ), OptionalEllipseTypeProperty
