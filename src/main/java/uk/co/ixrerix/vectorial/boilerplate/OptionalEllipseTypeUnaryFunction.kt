/*
 * Observable EllipseType or null, computed by a lambda from a single observable argument through
 * UnaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * Both the argument's value and the result may be null.
 */
class OptionalEllipseTypeUnaryFunction<A, OA : ObservableValue<A?>>(
    argA: OA, lambda: (A?) -> EllipseType?)
: UnaryFunction<EllipseType?, A?, OA>(argA, lambda), ObservableOptionalEllipseType
