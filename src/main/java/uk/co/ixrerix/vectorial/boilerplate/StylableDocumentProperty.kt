/*
 * Holds a non-null Document in a SimpleStylableProperty, exposed through the DocumentProperty
 * interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Document
import kotlin.reflect.KClass

class StylableDocumentProperty(
        initialValue: Document,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Document>(initialValue, bean, beanName), DocumentProperty {
    /**
     * Reports Document::class as the value's class, which the stylable base requires.
     */
    override fun kclass(): KClass<*> = Document::class
}
