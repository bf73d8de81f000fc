/*
 * Builds an observable ModeType, possibly null, from one observable argument, using UnaryFunction
 * with a lambda that maps its value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.control.ModeType

class OptionalModeTypeUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA,
    lambda: (A) -> ModeType?,
) :
    UnaryFunction<ModeType?, A, OA>(argA, lambda),
    ObservableOptionalModeType {
    /**
     * The super qualifier selects the ObservableOptionalModeType implementation of defaultOf,
     * which yields an ObservableModeType.
     */
    override fun defaultOf(defaultValue: ModeType): ObservableModeType {
        return super<ObservableOptionalModeType>.defaultOf(defaultValue)
    }
}
