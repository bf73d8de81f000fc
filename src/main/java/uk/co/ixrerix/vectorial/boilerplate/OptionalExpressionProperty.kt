/*
 * Writable property holding an Expression with any type argument, or null, usable as its read-only
 * counterpart.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.expression.Expression

interface OptionalExpressionProperty : Property<Expression<*>?>, ReadOnlyOptionalExpressionProperty {
    /**
     * Returns a wrapper around this property, not the property itself.
     */
    override fun asReadOnly(): ReadOnlyOptionalExpressionProperty = ReadOnlyOptionalExpressionPropertyWrapper(this)
}
