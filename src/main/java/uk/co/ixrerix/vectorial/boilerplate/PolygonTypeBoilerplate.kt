/*
 * Factory functions for PolygonType property delegates in plain or stylable and required or
 * nullable forms. Each delegate keeps the initial value and a lambda that builds the matching
 * property from bean, name and value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.shape.PolygonType

/**
 * The constructor takes the value first and then bean and name, which is not the order of the
 * lambda's parameters.
 */
fun polygonTypeProperty(initialValue: PolygonType): PropertyDelegate<PolygonType, SimplePolygonTypeProperty> =
    PropertyDelegate(initialValue, { bean, name, value -> SimplePolygonTypeProperty(value, bean, name) })

fun stylablePolygonTypeProperty(initialValue: PolygonType): PropertyDelegate<PolygonType, StylablePolygonTypeProperty> =
    PropertyDelegate(initialValue, { bean, name, value -> StylablePolygonTypeProperty(value, bean, name) })

/**
 * Null is accepted as the initial value.
 */
fun optionalPolygonTypeProperty(initialValue: PolygonType?): PropertyDelegate<PolygonType?, SimpleOptionalPolygonTypeProperty> =
    PropertyDelegate(initialValue, { bean, name, value -> SimpleOptionalPolygonTypeProperty(value, bean, name) })

fun stylableOptionalPolygonTypeProperty(initialValue: PolygonType?): PropertyDelegate<PolygonType?, StylableOptionalPolygonTypeProperty> =
    PropertyDelegate(initialValue, { bean, name, value -> StylableOptionalPolygonTypeProperty(value, bean, name) })
