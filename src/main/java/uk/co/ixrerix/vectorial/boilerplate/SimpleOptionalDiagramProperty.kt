/*
 * Nullable counterpart of SimpleDiagramProperty: a SimpleProperty<Diagram?> implementing
 * OptionalDiagramProperty, so it may start as null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Diagram

open class SimpleOptionalDiagramProperty(initialValue: Diagram?, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Diagram?>( initialValue, bean, beanName ), OptionalDiagramProperty
