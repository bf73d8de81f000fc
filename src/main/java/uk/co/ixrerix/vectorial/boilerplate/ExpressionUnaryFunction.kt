/*
 * Adapts the library's generic unary function so that a lambda over one observable input yields an
 * ObservableExpression.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.expression.Expression

class ExpressionUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A) -> Expression<*> )
    : UnaryFunction<Expression<*>, A, OA>(argA, lambda), ObservableExpression
