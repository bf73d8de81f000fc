/*
 * Combines ObservableExpression with a ReadOnlyProperty whose value is an Expression<*>.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.expression.Expression

interface ReadOnlyExpressionProperty : ObservableExpression, ReadOnlyProperty<Expression<*>>
