/*
 * A writable property holding a nullable Color, which also serves as its own optional-Color
 * read-only type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Color

interface OptionalColorProperty : Property<Color?>, ReadOnlyOptionalColorProperty {

    /**
     * Wraps this property so that holders of the read-only view cannot set it.
     */
    override fun asReadOnly(): ReadOnlyOptionalColorProperty = ReadOnlyOptionalColorPropertyWrapper(this)
}
