/*
 * Holds a non-null PolygonType in a plain SimpleProperty, typed as PolygonTypeProperty;
 * SimpleOptionalPolygonTypeProperty is the nullable variant.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.PolygonType

open class SimplePolygonTypeProperty(
    initialValue: PolygonType,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<PolygonType>(initialValue, bean, beanName), PolygonTypeProperty
