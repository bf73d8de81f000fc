/*
 * Presents an OptionalDocumentProperty as a ReadOnlyOptionalDocumentProperty:
 * ReadOnlyPropertyWrapper is built around the given property, and this class adds the
 * optional-document interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Document

class ReadOnlyOptionalDocumentPropertyWrapper(wraps: OptionalDocumentProperty) :
        ReadOnlyPropertyWrapper<Document?, Property<Document?>>(wraps),
        ReadOnlyOptionalDocumentProperty {

    /**
     * Calls the defaultOf that comes through ReadOnlyOptionalDocumentProperty, not one from
     * ReadOnlyPropertyWrapper.
     */
    override fun defaultOf(defaultValue: Document) = super<ReadOnlyOptionalDocumentProperty>.defaultOf(defaultValue)

}
