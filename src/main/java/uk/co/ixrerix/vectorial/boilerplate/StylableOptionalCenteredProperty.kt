/*
 * Holds a nullable Centered value in a SimpleStylableProperty, exposed as
 * OptionalCenteredProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.Centered
import kotlin.reflect.KClass

class StylableOptionalCenteredProperty(
        initialValue: Centered?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Centered?>(initialValue, bean, beanName), OptionalCenteredProperty {
    /**
     * Reports Centered::class, the same as the non-null variant, because a KClass cannot express
     * that the value may be null.
     */
    override fun kclass(): KClass<*> = Centered::class
}
