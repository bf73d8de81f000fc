/*
 * Observable Expression or null, with any type argument, computed by a lambda from three
 * observable arguments through TernaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.expression.Expression

/**
 * The star projection lets the lambda return an Expression of any type argument, and any input may
 * be null.
 */
class OptionalExpressionTernaryFunction<A, OA : ObservableValue<A?>, B, OB : ObservableValue<B?>, C, OC : ObservableValue<C?>>(
    argA: OA, argB: OB, argC: OC, lambda: (A?, B?, C?) -> Expression<*>?)
: TernaryFunction<Expression<*>?, A?, OA, B?, OB, C?, OC>(argA, argB, argC, lambda), ObservableOptionalExpression
