/*
 * Joins the nullable-diagram observable type with a read-only property holding Diagram?.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.Diagram

interface ReadOnlyOptionalDiagramProperty : ObservableOptionalDiagram, ReadOnlyProperty<Diagram?>
