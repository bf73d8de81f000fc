package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Document

/**
 * A property whose type is [Document].
 *
 * When this property's value changes, listeners will be notified via [addListener],
 * or [addChangeListener].
 *
 */
interface OptionalDocumentProperty : Property<Document?>, ReadOnlyOptionalDocumentProperty {

    /**
     * Creates a read-only property view on this property.
     * This allows client programmers to listen for changes to this property,
     * but not to modify the value.
     */
    override fun asReadOnly() : ReadOnlyOptionalDocumentProperty = ReadOnlyOptionalDocumentPropertyWrapper(this)

}
