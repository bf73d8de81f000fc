/*
 * A writable Color property that also satisfies ReadOnlyColorProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.Color

interface ColorProperty : Property<Color>, ReadOnlyColorProperty {

    /**
     * Returns this property wrapped and typed as read-only.
     */
    override fun asReadOnly(): ReadOnlyColorProperty = ReadOnlyColorPropertyWrapper(this)

}
