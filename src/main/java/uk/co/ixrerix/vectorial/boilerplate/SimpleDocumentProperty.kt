/*
 * Makes SimpleProperty<Document> usable as a DocumentProperty; the initial Document is required,
 * while bean and beanName default to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Document

open class SimpleDocumentProperty(initialValue: Document, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Document>( initialValue, bean, beanName ), DocumentProperty
