/*
 * Declares a nullable observable QuadrilateralType that can be turned into a non-null one.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

interface ObservableOptionalQuadrilateralType : ObservableValue<QuadrilateralType?> {

    /**
     * The lambda replaces null with defaultValue and passes any other value through unchanged.
     */
    fun defaultOf(defaultValue: QuadrilateralType): ObservableQuadrilateralType = QuadrilateralTypeUnaryFunction(this) { it ?: defaultValue }
}
