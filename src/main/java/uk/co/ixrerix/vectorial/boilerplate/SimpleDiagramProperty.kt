/*
 * Makes SimpleProperty<Diagram> usable as a DiagramProperty; the initial Diagram is required,
 * while bean and beanName default to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Diagram

open class SimpleDiagramProperty(initialValue: Diagram, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Diagram>( initialValue, bean, beanName ), DiagramProperty
