/*
 * Derives an observable Centered value from two observable inputs through a lambda, and exposes it
 * as ObservableCentered wherever that type is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.Centered

class CenteredBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(

    argA: OA,
    argB: OB,

    lambda: (A, B) -> Centered

) : BinaryFunction<Centered, A, OA, B, OB>(argA, argB, lambda), ObservableCentered
