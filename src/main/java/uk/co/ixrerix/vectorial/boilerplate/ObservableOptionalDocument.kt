/*
 * An observable nullable Document that can derive an observable which is never null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Document

interface ObservableOptionalDocument : ObservableValue<Document?> {

    /**
     * A null source value maps to defaultValue, and a present Document is returned as is.
     */
    fun defaultOf(defaultValue: Document): ObservableDocument = DocumentUnaryFunction(this, { it ?: defaultValue })

}
