/*
 * Presents an ExpressionProperty as a ReadOnlyExpressionProperty by passing it to
 * ReadOnlyPropertyWrapper, which requires it to be a Property<Expression<*>>.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.expression.Expression

class ReadOnlyExpressionPropertyWrapper(wraps: ExpressionProperty)
    : ReadOnlyPropertyWrapper<Expression<*>, Property<Expression<*>>>( wraps ),
    ReadOnlyExpressionProperty
