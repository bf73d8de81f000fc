/*
 * Adds a null-to-default conversion to observable values holding an optional Centered.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.Centered

interface ObservableOptionalCentered : ObservableValue<Centered?> {

    fun defaultOf(defaultValue: Centered): ObservableCentered {
        // Wraps this with a lambda that passes non-null values through and turns null into
        // defaultValue.
        return CenteredUnaryFunction(this) { a -> a ?: defaultValue }
    }
}
