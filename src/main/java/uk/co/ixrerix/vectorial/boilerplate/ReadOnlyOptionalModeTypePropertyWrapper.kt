/*
 * Wraps an optional ModeType property so it can be handed out through the read-only
 * ReadOnlyOptionalModeTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.control.ModeType

/**
 * The wrapped property is given to ReadOnlyPropertyWrapper, which holds it as a Property of
 * nullable ModeType.
 */
class ReadOnlyOptionalModeTypePropertyWrapper(wraps: OptionalModeTypeProperty)
    : ReadOnlyPropertyWrapper<ModeType?, Property<ModeType?>>(wraps),
    ReadOnlyOptionalModeTypeProperty {

    /**
     * Uses the interface's own defaultOf, naming that supertype explicitly so Kotlin picks its
     * implementation.
     */
    override fun defaultOf(defaultValue: ModeType): ObservableModeType =
        super<ReadOnlyOptionalModeTypeProperty>.defaultOf(defaultValue)

}
