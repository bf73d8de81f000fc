/*
 * Declares an observable read-only property type whose QuadrilateralType value may be null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

interface ReadOnlyOptionalQuadrilateralTypeProperty : ObservableOptionalQuadrilateralType, ReadOnlyProperty<QuadrilateralType?>
