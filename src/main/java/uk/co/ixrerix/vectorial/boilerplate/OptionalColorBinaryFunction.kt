/*
 * Derives an observable nullable Color from two observable inputs through a lambda, built on
 * BinaryFunction and ObservableOptionalColor.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Color

class OptionalColorBinaryFunction<A : Any?, OA : ObservableValue<A>, B : Any?, OB : ObservableValue<B>>(
    argA: OA, argB: OB, lambda: (A, B) -> Color?)
    : BinaryFunction<Color?, A, OA, B, OB>(argA, argB, lambda), ObservableOptionalColor {

    /**
     * The qualified super call sends defaultOf to the ObservableOptionalColor implementation, not
     * to any BinaryFunction version.
     */
    override fun defaultOf(defaultValue: Color) = super<ObservableOptionalColor>.defaultOf(defaultValue)

}
