/*
 * Holds a non-null Diagram in a SimpleStylableProperty and exposes it as DiagramProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Diagram
import kotlin.reflect.KClass

class StylableDiagramProperty(
        initialValue: Diagram,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Diagram>(initialValue, bean, beanName), DiagramProperty {
    /**
     * Reports Diagram::class as the value's class, which the stylable base requires.
     */
    override fun kclass(): KClass<*> = Diagram::class
}
