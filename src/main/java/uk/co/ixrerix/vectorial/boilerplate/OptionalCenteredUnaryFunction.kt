/*
 * Derives an observable nullable Centered from one observable input through a lambda, built on
 * UnaryFunction and ObservableOptionalCentered.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.Centered

class OptionalCenteredUnaryFunction<A : Any?, OA : ObservableValue<A>>(argA: OA,
                                     lambda: (A) -> Centered?
) : UnaryFunction<Centered?, A, OA>(argA, lambda), ObservableOptionalCentered {

    /**
     * The qualified super call picks the ObservableOptionalCentered implementation of defaultOf,
     * not one from UnaryFunction.
     */
    override fun defaultOf(defaultValue: Centered) = super<ObservableOptionalCentered>.defaultOf(defaultValue)

}
