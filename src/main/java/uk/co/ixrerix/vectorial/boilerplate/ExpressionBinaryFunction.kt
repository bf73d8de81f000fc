/*
 * Turns a lambda over two observable inputs into an ObservableExpression. The lambda may return an
 * Expression with any type argument.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.expression.Expression

class ExpressionBinaryFunction<A, OA : ObservableValue<A>, B, OB: ObservableValue<B>>
    (argA: OA, argB: OB, lambda: (A, B) -> Expression<*> )
    : BinaryFunction<Expression<*>, A, OA, B, OB>( argA, argB, lambda ), ObservableExpression
