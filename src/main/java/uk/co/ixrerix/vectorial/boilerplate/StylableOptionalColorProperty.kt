/*
 * Holds a nullable Color in a SimpleStylableProperty, exposed as OptionalColorProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Color
import kotlin.reflect.KClass

class StylableOptionalColorProperty(
        initialValue: Color?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Color?>(initialValue, bean, beanName), OptionalColorProperty {
    /**
     * Reports Color::class even though the value may be null, since a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = Color::class
}
