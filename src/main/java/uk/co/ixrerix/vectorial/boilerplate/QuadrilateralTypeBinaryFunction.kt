/*
 * Combines two observable values into a QuadrilateralType through a lambda, typed as an
 * ObservableQuadrilateralType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

/**
 * OA and OB fix which observable types are paired with the lambda's parameter types A and B.
 */
class QuadrilateralTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    argA: OA, argB: OB, lambda: ((A, B) -> QuadrilateralType)
) : BinaryFunction<QuadrilateralType, A, OA, B, OB>(argA, argB, lambda), ObservableQuadrilateralType
