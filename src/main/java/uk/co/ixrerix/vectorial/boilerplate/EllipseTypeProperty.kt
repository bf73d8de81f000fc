/*
 * Declares a writable EllipseType property that also satisfies the read-only EllipseType
 * interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.vectorial.core.shape.EllipseType

interface EllipseTypeProperty : Property<EllipseType>, ReadOnlyEllipseTypeProperty {
    /**
     * The read-only view wraps this same property instead of copying its value.
     */
    override fun asReadOnly(): ReadOnlyEllipseTypeProperty = ReadOnlyEllipseTypePropertyWrapper(this)
}
