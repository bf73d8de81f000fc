/*
 * An observable nullable Diagram that can derive an observable which is never null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Diagram

interface ObservableOptionalDiagram : ObservableValue<Diagram?> {

    /**
     * A null source value yields defaultValue, and any non-null Diagram passes through unchanged.
     */
    fun defaultOf(defaultValue: Diagram): ObservableDiagram = DiagramUnaryFunction(this, { it ?: defaultValue })

}
