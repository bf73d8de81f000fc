/*
 * Hands a mutable OptionalQuadrilateralTypeProperty to ReadOnlyPropertyWrapper as a
 * Property<QuadrilateralType?> and exposes it only through the
 * ReadOnlyOptionalQuadrilateralTypeProperty interface.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class ReadOnlyOptionalQuadrilateralTypePropertyWrapper(
    wraps: OptionalQuadrilateralTypeProperty
) : ReadOnlyPropertyWrapper<QuadrilateralType?, Property<QuadrilateralType?>>(wraps), ReadOnlyOptionalQuadrilateralTypeProperty
