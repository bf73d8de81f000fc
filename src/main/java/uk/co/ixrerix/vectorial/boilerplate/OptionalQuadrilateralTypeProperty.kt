/*
 * A writable property holding a nullable QuadrilateralType that can also be handed out as its
 * read-only type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

interface OptionalQuadrilateralTypeProperty : Property<QuadrilateralType?>, ReadOnlyOptionalQuadrilateralTypeProperty {

    override fun asReadOnly(): ReadOnlyOptionalQuadrilateralTypeProperty {
        // Each call builds a new wrapper around this property.
        return ReadOnlyOptionalQuadrilateralTypePropertyWrapper(this)
    }
}
