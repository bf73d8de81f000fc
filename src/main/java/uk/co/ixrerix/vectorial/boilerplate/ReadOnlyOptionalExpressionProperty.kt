/*
 * Declares the read-only, observable property type for an optional Expression of any type
 * argument.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.expression.Expression

interface ReadOnlyOptionalExpressionProperty : ObservableOptionalExpression, ReadOnlyProperty<Expression<*>?>
