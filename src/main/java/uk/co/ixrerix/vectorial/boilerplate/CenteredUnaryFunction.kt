/*
 * Derives a Centered value from one observable argument through the lambda, via UnaryFunction,
 * typed as ObservableCentered.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.Centered

class CenteredUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA, lambda: (A) -> Centered
)
    : UnaryFunction<Centered, A, OA>(argA, lambda), ObservableCentered
