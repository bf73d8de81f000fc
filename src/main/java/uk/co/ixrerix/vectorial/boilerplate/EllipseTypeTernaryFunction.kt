/*
 * Wraps a lambda over three observable inputs as an observable EllipseType, so the derived value
 * can be passed wherever an ObservableEllipseType is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.shape.EllipseType

class EllipseTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB: ObservableValue<B>, C, OC: ObservableValue<C>>
            (argA: OA, argB: OB, argC: OC, lambda: (A, B, C) -> EllipseType)
    : TernaryFunction<EllipseType, A, OA, B, OB, C, OC>( argA, argB, argC, lambda ), ObservableEllipseType
