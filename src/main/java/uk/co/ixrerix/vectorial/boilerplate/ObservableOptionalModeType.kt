/*
 * Wraps an optional ModeType observable as a non-optional ObservableModeType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.control.ModeType

interface ObservableOptionalModeType : ObservableValue<ModeType?> {
    fun defaultOf( defaultValue : ModeType): ObservableModeType {
        // Null maps to defaultValue; non-null modes pass through unchanged.
        return ModeTypeUnaryFunction<ModeType?, ObservableOptionalModeType>(this) { a -> a ?: defaultValue  }
    }
}
