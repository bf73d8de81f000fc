/*
 * Declares an observable value holding a PolygonType that is never null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.PolygonType

interface ObservablePolygonType : ObservableValue<PolygonType>
