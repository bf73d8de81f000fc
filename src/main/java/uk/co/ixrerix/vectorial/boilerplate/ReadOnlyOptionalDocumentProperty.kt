/*
 * Joins the nullable-document observable type with a read-only property holding Document?.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.Document

interface ReadOnlyOptionalDocumentProperty : ObservableOptionalDocument, ReadOnlyProperty<Document?>
