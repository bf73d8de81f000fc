/*
 * The one-argument form: the lambda turns the value of one observable into a nullable
 * QuadrilateralType, typed as ObservableOptionalQuadrilateralType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class OptionalQuadrilateralTypeUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A) -> QuadrilateralType?)
    : UnaryFunction<QuadrilateralType?, A, OA>(argA, lambda),
    ObservableOptionalQuadrilateralType
