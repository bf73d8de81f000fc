/*
 * Makes SimpleProperty<Expression<*>> usable as an ExpressionProperty; the star projection lets it
 * hold an Expression of any type argument.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.expression.Expression

open class SimpleExpressionProperty(initialValue: Expression<*>, bean : Any? = null, beanName : String? = null)
    : SimpleProperty<Expression<*>>( initialValue, bean, beanName ), ExpressionProperty
