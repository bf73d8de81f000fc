/*
 * Defines a writable Diagram property that also counts as a ReadOnlyDiagramProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Diagram

interface DiagramProperty
    : Property<Diagram>, ReadOnlyDiagramProperty {
    // Callers get a ReadOnlyDiagramPropertyWrapper around this property, not this property itself.
    override fun asReadOnly(): ReadOnlyDiagramProperty = ReadOnlyDiagramPropertyWrapper(this)
}
