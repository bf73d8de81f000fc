/*
 * Gives the generic three-argument glok function a nullable Diagram result, so it can stand
 * wherever an ObservableOptionalDiagram is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.Diagram

class OptionalDiagramTernaryFunction<A,OA: ObservableValue<A>,B,OB: ObservableValue<B>,C,OC: ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: (A,B,C) -> Diagram? )
    : TernaryFunction<Diagram?,A,OA,B,OB,C,OC>(argA, argB, argC, lambda), ObservableOptionalDiagram
