/*
 * Presents an OptionalColorProperty as a ReadOnlyOptionalColorProperty: ReadOnlyPropertyWrapper is
 * built around the given property, and this class adds the optional-colour interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Color

class ReadOnlyOptionalColorPropertyWrapper(wraps: OptionalColorProperty) :
        ReadOnlyPropertyWrapper<Color?, Property<Color?>>(wraps),
        ReadOnlyOptionalColorProperty {

    /**
     * Calls the defaultOf that comes through ReadOnlyOptionalColorProperty, not one from
     * ReadOnlyPropertyWrapper.
     */
    override fun defaultOf(defaultValue: Color) = super<ReadOnlyOptionalColorProperty>.defaultOf(defaultValue)

}
