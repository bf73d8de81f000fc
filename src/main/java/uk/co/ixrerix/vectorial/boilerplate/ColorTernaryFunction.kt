/*
 * Derives a Color from three observable arguments through the lambda, passing them to
 * TernaryFunction and exposing the result as ObservableColor.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.Color

class ColorTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> Color
)
    : TernaryFunction<Color, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableColor
