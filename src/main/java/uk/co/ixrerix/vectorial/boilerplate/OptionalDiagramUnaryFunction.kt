/*
 * Gives the generic one-argument glok function a nullable Diagram result, usable wherever an
 * ObservableOptionalDiagram is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Diagram

class OptionalDiagramUnaryFunction<A,OA: ObservableValue<A>>(
    argA: OA,
    lambda: (A) -> Diagram? )
    : UnaryFunction<Diagram?,A,OA>(argA, lambda), ObservableOptionalDiagram
