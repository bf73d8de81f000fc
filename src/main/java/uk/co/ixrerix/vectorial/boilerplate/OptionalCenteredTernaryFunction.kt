/*
 * Derives an observable nullable Centered from three observable inputs through a lambda, with
 * TernaryFunction doing the evaluation and ObservableOptionalCentered adding the optional-value
 * operations.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.Centered

class OptionalCenteredTernaryFunction<A : Any?, OA : ObservableValue<A>, B : Any?, OB : ObservableValue<B>, C : Any?, OC : ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> Centered?)
    : TernaryFunction<Centered?, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableOptionalCentered {

    /**
     * The qualified super call makes defaultOf come from ObservableOptionalCentered, not from any
     * TernaryFunction version.
     */
    override fun defaultOf(defaultValue: Centered) = super<ObservableOptionalCentered>.defaultOf(defaultValue)

}
