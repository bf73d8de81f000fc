/*
 * Adapts the library's generic unary function so that a lambda over one observable input yields an
 * ObservableEllipseType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.EllipseType

class EllipseTypeUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A) -> EllipseType )
    : UnaryFunction<EllipseType, A, OA>(argA, lambda), ObservableEllipseType
