/*
 * Builds an observable ModeType, possibly null, from three observable arguments: TernaryFunction
 * is given the arguments and a lambda that maps their values to the result.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.control.ModeType

class OptionalModeTypeTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    argA: OA,
    argB: OB,
    argC: OC,
    lambda: (A, B, C) -> ModeType?,
) :
    TernaryFunction<ModeType?, A, OA, B, OB, C, OC>(argA, argB, argC, lambda),
    ObservableOptionalModeType {
    /**
     * The explicit super qualifier selects the ObservableOptionalModeType version of defaultOf,
     * which returns a non-optional ObservableModeType.
     */
    override fun defaultOf(defaultValue: ModeType): ObservableModeType {
        return super<ObservableOptionalModeType>.defaultOf(defaultValue)
    }
}
