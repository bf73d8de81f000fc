/*
 * Observable EllipseType or null, computed by a lambda from three observable arguments through the
 * library's TernaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * Each argument's value may be null, and the lambda may return null.
 */
class OptionalEllipseTypeTernaryFunction<A, OA : ObservableValue<A?>, B, OB : ObservableValue<B?>, C, OC : ObservableValue<C?>>(
    argA: OA, argB: OB, argC: OC, lambda: (A?, B?, C?) -> EllipseType?)
: TernaryFunction<EllipseType?, A?, OA, B?, OB, C?, OC>(argA, argB, argC, lambda), ObservableOptionalEllipseType
