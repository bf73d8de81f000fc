/*
 * Holds a nullable Expression<*> in a plain SimpleProperty and exposes it through the
 * OptionalExpressionProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.expression.Expression

open class SimpleOptionalExpressionProperty(
    initialValue: Expression<*>?,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<Expression<*>?>(initialValue, bean, beanName), OptionalExpressionProperty
