/*
 * Derives a Centered value from three observable arguments through the lambda, handing all three
 * to TernaryFunction and exposing the result as ObservableCentered.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.Centered

class CenteredTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> Centered
)
    : TernaryFunction<Centered, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableCentered
