/*
 * Declares a writable Document property that also satisfies the read-only Document interface, and
 * hands out a wrapper around itself.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Document

interface DocumentProperty : Property<Document>, ReadOnlyDocumentProperty {
    override fun asReadOnly(): ReadOnlyDocumentProperty = ReadOnlyDocumentPropertyWrapper(this)
}
