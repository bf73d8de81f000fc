/*
 * Derives an observable QuadrilateralType from one observable argument through lambda.
 * UnaryFunction does the work, and the class adds only the ObservableQuadrilateralType type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

@Suppress("DuplicatedCode")
class QuadrilateralTypeUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A)->QuadrilateralType) :
    UnaryFunction<QuadrilateralType, A, OA>(argA, lambda), ObservableQuadrilateralType {

}
