/*
 * Hands a mutable OptionalPolygonTypeProperty to ReadOnlyPropertyWrapper as a
 * Property<PolygonType?> and exposes it only through the ReadOnlyOptionalPolygonTypeProperty
 * interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.PolygonType

class ReadOnlyOptionalPolygonTypePropertyWrapper(
    wraps: OptionalPolygonTypeProperty
) : ReadOnlyPropertyWrapper<PolygonType?, Property<PolygonType?>>(wraps), ReadOnlyOptionalPolygonTypeProperty
