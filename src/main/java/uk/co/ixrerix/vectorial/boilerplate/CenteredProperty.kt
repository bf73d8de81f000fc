/*
 * A writable property of Centered values that also serves as a ReadOnlyCenteredProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.Centered

interface CenteredProperty : Property<Centered>, ReadOnlyCenteredProperty {

    /**
     * Returns this property wrapped and typed as read-only.
     */
    override fun asReadOnly(): ReadOnlyCenteredProperty = ReadOnlyCenteredPropertyWrapper(this)
}
