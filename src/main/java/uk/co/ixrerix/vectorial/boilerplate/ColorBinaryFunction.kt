/*
 * Derives a Color from two observable arguments through the lambda, handing both to BinaryFunction
 * and typing the result as ObservableColor.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Color

class ColorBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    argA: OA, argB: OB, lambda: (A, B) -> Color
)
    : BinaryFunction<Color, A, OA, B, OB>(argA, argB, lambda), ObservableColor
