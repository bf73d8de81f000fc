/*
 * Holds a non-null Expression<*> in a SimpleStylableProperty and exposes it as ExpressionProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.expression.Expression
import kotlin.reflect.KClass

class StylableExpressionProperty(
        initialValue: Expression<*>,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Expression<*>>(initialValue, bean, beanName), ExpressionProperty {

    /**
     * Returns the raw Expression class, because a KClass carries no type argument for the
     * star-projected Expression<*>.
     */
    override fun kclass(): KClass<*> = Expression::class
}
