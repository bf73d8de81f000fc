/*
 * Derives an observable nullable Diagram from two observable inputs through a lambda, built on
 * BinaryFunction and ObservableOptionalDiagram.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Diagram

class OptionalDiagramBinaryFunction<A : Any?, OA : ObservableValue<A>, B : Any?, OB : ObservableValue<B>>(
    argA: OA, argB: OB, lambda: (A, B) -> Diagram?)
    : BinaryFunction<Diagram?, A, OA, B, OB>(argA, argB, lambda), ObservableOptionalDiagram {

    /**
     * The qualified super call sends defaultOf to the ObservableOptionalDiagram implementation,
     * not to any BinaryFunction version.
     */
    override fun defaultOf(defaultValue: Diagram) = super<ObservableOptionalDiagram>.defaultOf(defaultValue)

}
