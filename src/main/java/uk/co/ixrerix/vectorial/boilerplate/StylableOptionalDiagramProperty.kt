/*
 * Holds a nullable Diagram in a SimpleStylableProperty, exposed as OptionalDiagramProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.Diagram
import kotlin.reflect.KClass

class StylableOptionalDiagramProperty(
        initialValue: Diagram?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<Diagram?>(initialValue, bean, beanName), OptionalDiagramProperty {
    /**
     * Reports Diagram::class even though the value may be null, since a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = Diagram::class
}
