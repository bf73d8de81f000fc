package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.expression.Expression
import kotlin.reflect.KClass

/**
 * Holds an Expression of any type argument, or null; bean and beanName default to null.
 */
class StylableOptionalExpressionProperty(
        initialValue: Expression<*>?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Expression<*>?>(initialValue, bean, beanName), OptionalExpressionProperty {
    /**
     * Returns the non-null Expression class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = Expression::class
}
