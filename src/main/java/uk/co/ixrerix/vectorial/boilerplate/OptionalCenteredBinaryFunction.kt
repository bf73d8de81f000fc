/*
 * Combines two observables with nullable values through lambda into a nullable Centered, built on
 * BinaryFunction and exposed as ObservableOptionalCentered.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.Centered

class OptionalCenteredBinaryFunction<A, OA : ObservableValue<A?>, B, OB : ObservableValue<B?>>(
        argA: OA, argB: OB, lambda: (A?, B?) -> Centered?)
  : BinaryFunction<Centered?, A?, OA, B?, OB>(argA, argB, lambda), ObservableOptionalCentered {

    /**
     * The qualified super call uses ObservableOptionalCentered's defaultOf, and its return type is
     * inferred from that call.
     */
    override fun defaultOf(defaultValue: Centered) = super<ObservableOptionalCentered>.defaultOf(defaultValue)
}
