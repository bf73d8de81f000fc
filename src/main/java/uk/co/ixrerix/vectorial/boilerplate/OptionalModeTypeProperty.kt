/*
 * Mutable property holding a ModeType or null, which can give out a read-only view of itself.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.control.ModeType

interface OptionalModeTypeProperty : Property<ModeType?>, ReadOnlyOptionalModeTypeProperty {
    /**
     * Each call wraps this property in a new ReadOnlyOptionalModeTypePropertyWrapper.
     */
    override fun asReadOnly(): ReadOnlyOptionalModeTypeProperty {
        return ReadOnlyOptionalModeTypePropertyWrapper(this)
    }
}
