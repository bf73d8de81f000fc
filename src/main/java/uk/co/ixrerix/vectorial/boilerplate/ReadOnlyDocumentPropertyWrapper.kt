package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Document

/**
 * A [ReadOnlyPropertyWrapper] for [Document].
 */
class ReadOnlyDocumentPropertyWrapper(wraps: DocumentProperty) : ReadOnlyPropertyWrapper<Document, Property<Document>>(wraps), ReadOnlyDocumentProperty
