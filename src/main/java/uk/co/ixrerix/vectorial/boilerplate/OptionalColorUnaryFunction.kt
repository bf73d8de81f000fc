/*
 * Derives an observable nullable Color from one observable input through a lambda, built on
 * UnaryFunction and ObservableOptionalColor.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Color

class OptionalColorUnaryFunction<A : Any?, OA : ObservableValue<A>>(argA: OA,
                                     lambda: (A) -> Color?
) : UnaryFunction<Color?, A, OA>(argA, lambda), ObservableOptionalColor {

    /**
     * The qualified super call picks the ObservableOptionalColor implementation of defaultOf, not
     * one from UnaryFunction.
     */
    override fun defaultOf(defaultValue: Color) = super<ObservableOptionalColor>.defaultOf(defaultValue)

}
