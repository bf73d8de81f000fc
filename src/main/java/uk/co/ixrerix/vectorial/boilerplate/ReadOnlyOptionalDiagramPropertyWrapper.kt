/*
 * Presents an OptionalDiagramProperty as a ReadOnlyOptionalDiagramProperty:
 * ReadOnlyPropertyWrapper is built around the given property, and this class adds the
 * optional-diagram interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Diagram

class ReadOnlyOptionalDiagramPropertyWrapper(wraps: OptionalDiagramProperty) :
        ReadOnlyPropertyWrapper<Diagram?, Property<Diagram?>>(wraps),
        ReadOnlyOptionalDiagramProperty {

    /**
     * Calls the defaultOf that comes through ReadOnlyOptionalDiagramProperty, not one from
     * ReadOnlyPropertyWrapper.
     */
    override fun defaultOf(defaultValue: Diagram) = super<ReadOnlyOptionalDiagramProperty>.defaultOf(defaultValue)

}
