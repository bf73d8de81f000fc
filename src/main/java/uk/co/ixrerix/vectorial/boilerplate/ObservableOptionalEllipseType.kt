/*
 * An observable nullable EllipseType that can derive an observable which is never null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.EllipseType

interface ObservableOptionalEllipseType : ObservableValue<EllipseType?> {

    /**
     * The lambda substitutes defaultValue only when the source holds null, and otherwise keeps the
     * current EllipseType.
     */
    fun defaultOf(defaultValue: EllipseType): ObservableEllipseType = EllipseTypeUnaryFunction(this, { it ?: defaultValue })

}
