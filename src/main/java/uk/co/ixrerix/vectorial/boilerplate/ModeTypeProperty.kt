/*
 * Declares a writable ModeType property that also counts as its own read-only type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.control.ModeType

interface ModeTypeProperty : Property<ModeType>, ReadOnlyModeTypeProperty {
    /**
     * Hands out a wrapper around this property rather than the property itself.
     */
    override fun asReadOnly(): ReadOnlyModeTypeProperty = ReadOnlyModeTypePropertyWrapper(this)
}
