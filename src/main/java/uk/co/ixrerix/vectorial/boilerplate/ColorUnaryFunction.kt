package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Color

/**
 * Derives a Color from one observable via the lambda, typed as ObservableColor so it can
 * bind to Color properties.
 */
class ColorUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA, lambda: (A) -> Color
)
    : UnaryFunction<Color, A, OA>(argA, lambda), ObservableColor
