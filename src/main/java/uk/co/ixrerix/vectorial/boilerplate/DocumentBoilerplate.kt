/*
 * Four factory functions each wrap an initial Document in a PropertyDelegate, whose lambda takes
 * the owning bean, a name and the current value and builds one concrete property class.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.Document

fun documentProperty(initialValue: Document) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Document ->
        SimpleDocumentProperty(value, bean, name)
    }

/**
 * This variant builds a StylableDocumentProperty rather than the simple class.
 */
fun stylableDocumentProperty(initialValue: Document) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Document ->
        StylableDocumentProperty(value, bean, name)
    }

/**
 * The optional variants accept a null initial Document and build the nullable property classes.
 */
fun optionalDocumentProperty(initialValue: Document?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Document? ->
        SimpleOptionalDocumentProperty(value, bean, name)
    }

fun stylableOptionalDocumentProperty(initialValue: Document?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Document? ->
        StylableOptionalDocumentProperty(value, bean, name)
    }
