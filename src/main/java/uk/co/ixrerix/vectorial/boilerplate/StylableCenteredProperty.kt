/*
 * Holds a non-null Centered value in a SimpleStylableProperty and exposes it as CenteredProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.Centered
import kotlin.reflect.KClass

class StylableCenteredProperty(
        initialValue: Centered,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Centered>(initialValue, bean, beanName), CenteredProperty {
    /**
     * Reports Centered as the value class that the SimpleStylableProperty base asks for.
     */
    override fun kclass(): KClass<*> = Centered::class
}
