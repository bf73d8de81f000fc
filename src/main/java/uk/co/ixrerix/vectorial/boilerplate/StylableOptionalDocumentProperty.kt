package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Document
import kotlin.reflect.KClass

/**
 * Holds a Document or null; bean and beanName stay null when the caller does not give them.
 */
class StylableOptionalDocumentProperty(
        initialValue: Document?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Document?>(initialValue, bean, beanName), OptionalDocumentProperty {
    /**
     * Returns the non-null Document class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = Document::class
}
