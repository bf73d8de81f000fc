package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.Diagram

/**
 * A [ReadOnlyProperty] which holds a [Diagram]
 */
interface ReadOnlyDiagramProperty: ObservableDiagram, ReadOnlyProperty<Diagram>
