/*
 * Builds property delegates for Expression values: each function hands its initial value to
 * PropertyDelegate with a lambda that receives the bean, name and value and constructs the
 * concrete property class.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.expression.Expression

fun expressionProperty(initialValue: Expression<*>): PropertyDelegate<Expression<*>, SimpleExpressionProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleExpressionProperty(value, bean, name) }

/**
 * Same as expressionProperty, but the lambda builds a StylableExpressionProperty instead of the
 * simple class.
 */
fun stylableExpressionProperty(initialValue: Expression<*>): PropertyDelegate<Expression<*>, StylableExpressionProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> StylableExpressionProperty(value, bean, name) }

/**
 * The optional forms accept a null initial value and build the nullable property classes.
 */
fun optionalExpressionProperty(initialValue: Expression<*>?): PropertyDelegate<Expression<*>?, SimpleOptionalExpressionProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleOptionalExpressionProperty(value, bean, name) }

fun stylableOptionalExpressionProperty(initialValue: Expression<*>?): PropertyDelegate<Expression<*>?, StylableOptionalExpressionProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> StylableOptionalExpressionProperty(value, bean, name) }
