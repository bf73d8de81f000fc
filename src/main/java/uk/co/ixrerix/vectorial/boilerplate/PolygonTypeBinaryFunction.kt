/*
 * Derives an observable PolygonType from the values of two observables through the lambda, which
 * must return a non-null PolygonType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class PolygonTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(argA: OA, argB: OB, lambda: (A, B) -> PolygonType)
    : BinaryFunction<PolygonType, A, OA, B, OB>(argA, argB, lambda),
    ObservablePolygonType
