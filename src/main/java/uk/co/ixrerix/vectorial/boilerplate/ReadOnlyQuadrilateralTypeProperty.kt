/*
 * Joins ObservableQuadrilateralType and ReadOnlyProperty<QuadrilateralType> into one read-only
 * type, adding no members of its own.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

interface ReadOnlyQuadrilateralTypeProperty : ObservableQuadrilateralType, ReadOnlyProperty<QuadrilateralType>
