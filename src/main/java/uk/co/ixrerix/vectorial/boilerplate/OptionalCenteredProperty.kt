/*
 * A writable property holding a nullable Centered, which also serves as its own optional-Centered
 * read-only type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.Centered

interface OptionalCenteredProperty : Property<Centered?>, ReadOnlyOptionalCenteredProperty {

    /**
     * Returns a wrapper around this property rather than the property itself, so callers cannot
     * cast it back to set values.
     */
    override fun asReadOnly(): ReadOnlyOptionalCenteredProperty = ReadOnlyOptionalCenteredPropertyWrapper(this)
}
