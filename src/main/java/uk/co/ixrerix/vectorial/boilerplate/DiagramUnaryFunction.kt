package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Diagram

/**
 * Derives a Diagram from one observable via the lambda, typed as ObservableDiagram so it can
 * bind to Diagram properties.
 */
class DiagramUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA, lambda: (A) -> Diagram
)
    : UnaryFunction<Diagram, A, OA>(argA, lambda), ObservableDiagram
