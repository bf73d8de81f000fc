/*
 * Derives an observable, nullable QuadrilateralType by passing the values of three observables to
 * the lambda, and exposes it as ObservableOptionalQuadrilateralType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class OptionalQuadrilateralTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>

(argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> QuadrilateralType?)
    : TernaryFunction<QuadrilateralType?, A, OA, B, OB, C, OC>(argA, argB, argC, lambda),
    ObservableOptionalQuadrilateralType
