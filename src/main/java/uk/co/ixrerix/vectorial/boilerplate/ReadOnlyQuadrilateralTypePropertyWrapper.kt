/*
 * Hands a QuadrilateralTypeProperty to ReadOnlyPropertyWrapper, so that it must also be a
 * Property<QuadrilateralType>, and exposes the result as ReadOnlyQuadrilateralTypeProperty.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class ReadOnlyQuadrilateralTypePropertyWrapper( wraps : QuadrilateralTypeProperty )
    : ReadOnlyPropertyWrapper<QuadrilateralType,Property<QuadrilateralType>>( wraps ), ReadOnlyQuadrilateralTypeProperty
