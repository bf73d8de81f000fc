/*
 * Holds a nullable PolygonType in a plain SimpleProperty and exposes it as
 * OptionalPolygonTypeProperty; the class is open to subclassing.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.core.shape.PolygonType

open class SimpleOptionalPolygonTypeProperty(
    initialValue: PolygonType?,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<PolygonType?>(initialValue, bean, beanName), OptionalPolygonTypeProperty
