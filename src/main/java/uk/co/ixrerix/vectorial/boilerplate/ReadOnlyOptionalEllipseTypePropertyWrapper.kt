/*
 * Wraps an optional EllipseType property so it can be handed out through the read-only
 * ReadOnlyOptionalEllipseTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * The wrapped property is given to ReadOnlyPropertyWrapper, which holds it as a Property of
 * nullable EllipseType.
 */
class ReadOnlyOptionalEllipseTypePropertyWrapper(wraps: OptionalEllipseTypeProperty)
    : ReadOnlyPropertyWrapper<EllipseType?, Property<EllipseType?>>(wraps),
    ReadOnlyOptionalEllipseTypeProperty {

    /**
     * Uses the interface's own defaultOf, naming that supertype explicitly so Kotlin picks its
     * implementation.
     */
    override fun defaultOf(defaultValue: EllipseType): ObservableEllipseType =
        super<ReadOnlyOptionalEllipseTypeProperty>.defaultOf(defaultValue)

}
