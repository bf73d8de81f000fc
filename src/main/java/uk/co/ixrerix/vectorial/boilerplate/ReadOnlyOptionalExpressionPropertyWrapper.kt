/*
 * Wraps an optional Expression property so it can be handed out through the read-only
 * ReadOnlyOptionalExpressionProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.expression.Expression

/**
 * The wrapped property is given to ReadOnlyPropertyWrapper, which holds it as a Property of
 * nullable Expression with any type argument.
 */
class ReadOnlyOptionalExpressionPropertyWrapper(wraps: OptionalExpressionProperty)
    : ReadOnlyPropertyWrapper<Expression<*>?, Property<Expression<*>?>>(wraps),
    ReadOnlyOptionalExpressionProperty {

    /**
     * Uses the interface's own defaultOf, naming that supertype explicitly so Kotlin picks its
     * implementation.
     */
    override fun defaultOf(defaultValue: Expression<*>): ObservableExpression =
        super<ReadOnlyOptionalExpressionProperty>.defaultOf(defaultValue)

}
