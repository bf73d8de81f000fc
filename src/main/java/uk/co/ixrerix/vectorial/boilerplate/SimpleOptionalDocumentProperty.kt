/*
 * Nullable counterpart of SimpleDocumentProperty: a SimpleProperty<Document?> implementing
 * OptionalDocumentProperty, so its initial value may be null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.Document

open class SimpleOptionalDocumentProperty(initialValue: Document?, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Document?>( initialValue, bean, beanName ), OptionalDocumentProperty
