package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.control.ModeType

/**
 * The boilerplate needed for Mode? types
 *
 */
class ModeTypeUnaryFunction<A: kotlin.Any?, OA : ObservableValue<A>>(
    argA: OA,
    lambda: (A) -> ModeType
) : UnaryFunction<ModeType, A, OA>(argA, lambda), ObservableModeType
