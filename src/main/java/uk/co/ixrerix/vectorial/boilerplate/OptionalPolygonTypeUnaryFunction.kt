/*
 * Builds an observable PolygonType, possibly null, from one observable argument, using
 * UnaryFunction with a lambda that maps its value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class OptionalPolygonTypeUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA,
    lambda: (A) -> PolygonType?,
) :
    UnaryFunction<PolygonType?, A, OA>(argA, lambda),
    ObservableOptionalPolygonType {
    /**
     * The super qualifier selects the ObservableOptionalPolygonType implementation of defaultOf,
     * which yields an ObservablePolygonType.
     */
    override fun defaultOf(defaultValue: PolygonType): ObservablePolygonType {
        return super<ObservableOptionalPolygonType>.defaultOf(defaultValue)
    }
}
