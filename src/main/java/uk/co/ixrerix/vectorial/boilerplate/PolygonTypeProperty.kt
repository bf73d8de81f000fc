package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.PolygonType

/**
 * An observable and mutable value of type PolygonType.
 */
interface PolygonTypeProperty : Property<PolygonType>, ReadOnlyPolygonTypeProperty {
    /**
     * Wraps this property so callers get a read-only view, which cannot be cast back to set the
     * value.
     */
    override fun asReadOnly(): ReadOnlyPolygonTypeProperty {
        return ReadOnlyPolygonTypePropertyWrapper(this)
    }
}
