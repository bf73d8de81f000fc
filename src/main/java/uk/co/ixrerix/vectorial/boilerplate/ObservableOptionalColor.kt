/*
 * Adds a null-to-default conversion to observable values holding an optional Color.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Color

interface ObservableOptionalColor : ObservableValue<Color?> {

    fun defaultOf(defaultValue: Color): ObservableColor {
        // The lambda keeps non-null colors unchanged and turns null into defaultValue.
        return ColorUnaryFunction(this) { a -> a ?: defaultValue }
    }
}
