/*
 * Derives an observable nullable Color from three observable inputs through a lambda, with
 * TernaryFunction doing the evaluation and ObservableOptionalColor adding the optional-value
 * operations.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.Color

class OptionalColorTernaryFunction<A : Any?, OA : ObservableValue<A>, B : Any?, OB : ObservableValue<B>, C : Any?, OC : ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> Color?)
    : TernaryFunction<Color?, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableOptionalColor {

    /**
     * The qualified super call makes defaultOf come from ObservableOptionalColor, not
     * TernaryFunction.
     */
    override fun defaultOf(defaultValue: Color) = super<ObservableOptionalColor>.defaultOf(defaultValue)

}
