/*
 * A writable Expression property whose asReadOnly returns a wrapper around itself, typed as
 * ReadOnlyExpressionProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.expression.Expression

interface ExpressionProperty : Property<Expression<*>>, ReadOnlyExpressionProperty {

    override fun asReadOnly(): ReadOnlyExpressionProperty = ReadOnlyExpressionPropertyWrapper(this)
}
