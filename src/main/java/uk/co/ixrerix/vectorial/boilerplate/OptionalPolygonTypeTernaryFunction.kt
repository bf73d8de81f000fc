/*
 * Builds an observable PolygonType, possibly null, from three observable arguments:
 * TernaryFunction is given the arguments and a lambda that maps their values to the result.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class OptionalPolygonTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    argA: OA,
    argB: OB,
    argC: OC,
    lambda: (A, B, C) -> PolygonType?,
) :
    TernaryFunction<PolygonType?, A, OA, B, OB, C, OC>(argA, argB, argC, lambda),
    ObservableOptionalPolygonType {
    /**
     * The explicit super qualifier selects the ObservableOptionalPolygonType version of defaultOf,
     * which returns a non-optional ObservablePolygonType.
     */
    override fun defaultOf(defaultValue: PolygonType): ObservablePolygonType {
        return super<ObservableOptionalPolygonType>.defaultOf(defaultValue)
    }
}
