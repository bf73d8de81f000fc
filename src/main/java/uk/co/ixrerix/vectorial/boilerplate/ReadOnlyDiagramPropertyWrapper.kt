package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Diagram

/**
 * A [ReadOnlyPropertyWrapper] for [Diagram].
 */
class ReadOnlyDiagramPropertyWrapper(wraps: DiagramProperty) : ReadOnlyPropertyWrapper<Diagram, Property<Diagram>>(wraps), ReadOnlyDiagramProperty
