/*
 * Mutable property holding a PolygonType or null, which can give out a read-only view of itself.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.PolygonType

interface OptionalPolygonTypeProperty : Property<PolygonType?>, ReadOnlyOptionalPolygonTypeProperty {
    /**
     * Each call wraps this property in a new ReadOnlyOptionalPolygonTypePropertyWrapper.
     */
    override fun asReadOnly(): ReadOnlyOptionalPolygonTypeProperty {
        return ReadOnlyOptionalPolygonTypePropertyWrapper(this)
    }
}
