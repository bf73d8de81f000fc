/*
 * Derives an observable QuadrilateralType from three observable arguments by applying lambda to
 * their values, with TernaryFunction doing the work. The empty body adds only the
 * ObservableQuadrilateralType type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

@Suppress("DuplicatedCode")
class QuadrilateralTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(argA: OA, argB: OB, argC: OC, lambda: (A,B,C)->QuadrilateralType) :
    TernaryFunction<QuadrilateralType, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableQuadrilateralType {

}
