/*
 * Holds a non-null ModeType in a SimpleStylableProperty and exposes it through the
 * ModeTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.control.ModeType
import kotlin.reflect.KClass

class StylableModeTypeProperty(
        initialValue: ModeType,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<ModeType>(initialValue, bean, beanName), ModeTypeProperty {
    /**
     * Reports ModeType::class as the class of the held value, which the stylable base requires.
     */
    override fun kclass(): KClass<*> = ModeType::class
}
