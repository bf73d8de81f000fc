/*
 * Observable Expression or null, with any type argument, computed by a lambda from one observable
 * argument through UnaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.expression.Expression

/**
 * Both the argument's value and the result may be null.
 */
class OptionalExpressionUnaryFunction<A, OA : ObservableValue<A?>>(
    argA: OA, lambda: (A?) -> Expression<*>?)
: UnaryFunction<Expression<*>?, A?, OA>(argA, lambda), ObservableOptionalExpression
