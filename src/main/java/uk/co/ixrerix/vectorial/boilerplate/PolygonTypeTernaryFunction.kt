/*
 * Combines three observable values into a PolygonType through a lambda, typed as an
 * ObservablePolygonType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.PolygonType

/**
 * Each value type is paired with its observable type, and the lambda takes the three value types
 * A, B and C in that order.
 */
class PolygonTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    argA: OA, argB: OB, argC: OC, lambda: ((A, B, C) -> PolygonType)
) : TernaryFunction<PolygonType, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservablePolygonType
