package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.Document

/**
 * A [ReadOnlyProperty] which holds a [Document]
 */
interface ReadOnlyDocumentProperty: ObservableDocument, ReadOnlyProperty<Document>
