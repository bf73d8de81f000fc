/*
 * Names an observable value holding an Expression of any type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.expression.Expression

interface ObservableExpression : ObservableValue<Expression<*>>
