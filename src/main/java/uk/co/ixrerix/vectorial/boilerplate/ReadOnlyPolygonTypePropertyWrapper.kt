/*
 * Hands a mutable PolygonTypeProperty to ReadOnlyPropertyWrapper as a Property<PolygonType> and
 * exposes it only through the non-null ReadOnlyPolygonTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class ReadOnlyPolygonTypePropertyWrapper(
    wraps: PolygonTypeProperty
) : ReadOnlyPropertyWrapper<PolygonType, Property<PolygonType>>(wraps), ReadOnlyPolygonTypeProperty
