/*
 * Holds a non-null Color in a SimpleStylableProperty and exposes it as ColorProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Color
import kotlin.reflect.KClass

class StylableColorProperty(
        initialValue: Color,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Color>(initialValue, bean, beanName), ColorProperty {
    /**
     * Reports Color::class as the value's class, as the stylable base requires.
     */
    override fun kclass(): KClass<*> = Color::class
}
