/*
 * Declares an observable read-only property type that holds a non-null PolygonType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.PolygonType

interface ReadOnlyPolygonTypeProperty : ObservablePolygonType, ReadOnlyProperty<PolygonType>
