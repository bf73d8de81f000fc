package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.control.ModeType

/**
 * The boilerplate needed for Mode? types
 *
 */
class ModeTypeTernaryFunction<A: kotlin.Any?, OA : ObservableValue<A>, B: kotlin.Any?, OB : ObservableValue<B>, C: kotlin.Any?, OC : ObservableValue<C>>(
    argA: OA,
    argB: OB,
    argC: OC,
    lambda: (A, B, C) -> ModeType,
) : TernaryFunction<ModeType, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableModeType
