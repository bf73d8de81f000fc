/*
 * Observable Expression or null, with any type argument, computed by a lambda from two observable
 * arguments through BinaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.expression.Expression

/**
 * Both argument values may be null, and so may the lambda's result.
 */
class OptionalExpressionBinaryFunction<A, OA : ObservableValue<A?>, B, OB : ObservableValue<B?>>(
    argA: OA, argB: OB, lambda: (A?, B?) -> Expression<*>?)
: BinaryFunction<Expression<*>?, A?, OA, B?, OB>(argA, argB, lambda), ObservableOptionalExpression
