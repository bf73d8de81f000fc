/*
 * Writable property holding an EllipseType or null, usable wherever its read-only counterpart is
 * expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.EllipseType

interface OptionalEllipseTypeProperty : Property<EllipseType?>, ReadOnlyOptionalEllipseTypeProperty {
    /**
     * Returns a wrapper around this property, not the property itself.
     */
    override fun asReadOnly(): ReadOnlyOptionalEllipseTypeProperty = ReadOnlyOptionalEllipseTypePropertyWrapper(this)
}
