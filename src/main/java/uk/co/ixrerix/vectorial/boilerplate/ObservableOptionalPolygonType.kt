/*
 * Wraps an optional PolygonType observable as a non-optional ObservablePolygonType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.PolygonType

interface ObservableOptionalPolygonType : ObservableValue<PolygonType?> {
    fun defaultOf( defaultValue : PolygonType): ObservablePolygonType {
        // Null maps to defaultValue; non-null polygon types pass through unchanged.
        return PolygonTypeUnaryFunction<PolygonType?, ObservableOptionalPolygonType>(this) { a -> a ?: defaultValue  }
    }
}
