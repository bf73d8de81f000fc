package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Diagram

/**
 * A property whose type is [Diagram].
 *
 * When this property's value changes, listeners will be notified via [addListener],
 * or [addChangeListener].
 *
 */
interface OptionalDiagramProperty : Property<Diagram?>, ReadOnlyOptionalDiagramProperty {

    /**
     * Creates a read-only property view on this property.
     * This allows client programmers to listen for changes to this property,
     * but not to modify the value.
     */
    override fun asReadOnly() : ReadOnlyOptionalDiagramProperty = ReadOnlyOptionalDiagramPropertyWrapper(this)

}
