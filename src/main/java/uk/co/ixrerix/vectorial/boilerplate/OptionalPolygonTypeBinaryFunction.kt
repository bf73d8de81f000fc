/*
 * Builds an observable PolygonType, possibly null, from two observable arguments: BinaryFunction
 * is given both arguments and a lambda that maps their values.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class OptionalPolygonTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    argA: OA,
    argB: OB,
    lambda: (A, B) -> PolygonType?,
) :
    BinaryFunction<PolygonType?, A, OA, B, OB>(argA, argB, lambda),
    ObservableOptionalPolygonType {
    /**
     * The explicit super qualifier selects ObservableOptionalPolygonType's defaultOf, which
     * returns a non-optional ObservablePolygonType.
     */
    override fun defaultOf(defaultValue: PolygonType): ObservablePolygonType {
        return super<ObservableOptionalPolygonType>.defaultOf(defaultValue)
    }
}
