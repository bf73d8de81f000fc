/*
 * Maps one observable value to a PolygonType through a lambda, usable wherever an
 * ObservablePolygonType is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class PolygonTypeUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA, lambda: ((A) -> PolygonType)
) : UnaryFunction<PolygonType, A, OA>(argA, lambda), ObservablePolygonType
