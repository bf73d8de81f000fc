/*
 * Adapts the two-argument function type so that an EllipseType derived from two observables can be
 * used as an ObservableEllipseType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * The lambda maps the two observables' current values to an EllipseType.
 */
class EllipseTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
        argA: OA, argB: OB,
        lambda: (A, B) -> EllipseType
) : BinaryFunction<EllipseType, A, OA, B, OB>(argA, argB, lambda), ObservableEllipseType
