/*
 * Declares an observable value holding a QuadrilateralType that is never null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

interface ObservableQuadrilateralType : ObservableValue<QuadrilateralType>
