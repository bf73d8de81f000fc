/*
 * Builds an observable QuadrilateralType, possibly null, from two observable arguments:
 * BinaryFunction is given both arguments and a lambda that maps their values to the result.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class OptionalQuadrilateralTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    argA: OA,
    argB: OB,
    lambda: (A, B) -> QuadrilateralType?,
) :
    BinaryFunction<QuadrilateralType?, A, OA, B, OB>(argA, argB, lambda),
    ObservableOptionalQuadrilateralType {
    /**
     * The explicit super qualifier selects ObservableOptionalQuadrilateralType's defaultOf, which
     * returns a non-optional ObservableQuadrilateralType.
     */
    override fun defaultOf(defaultValue: QuadrilateralType): ObservableQuadrilateralType {
        return super<ObservableOptionalQuadrilateralType>.defaultOf(defaultValue)
    }
}
