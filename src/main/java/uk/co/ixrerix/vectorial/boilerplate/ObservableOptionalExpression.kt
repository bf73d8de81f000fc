/*
 * Wraps an optional Expression observable as a non-optional ObservableExpression.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.expression.Expression

interface ObservableOptionalExpression : ObservableValue<Expression<*>?> {
    fun defaultOf( defaultValue : Expression<*>): ObservableExpression {
        // Null maps to defaultValue; non-null values pass through unchanged.
        return ExpressionUnaryFunction<Expression<*>?, ObservableOptionalExpression>(this) { a -> a ?: defaultValue  }
    }
}
