/*
 * Observable ModeType or null, computed by a lambda from two observable arguments through the
 * library's BinaryFunction.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.control.ModeType

/**
 * Both argument values may be null, and so may the result.
 */
class OptionalModeTypeBinaryFunction<A, OA : ObservableValue<A?>, B, OB : ObservableValue<B?>>(
    argA: OA, argB: OB, lambda: (A?, B?) -> ModeType?)
: BinaryFunction<ModeType?, A?, OA, B?, OB>(argA, argB, lambda), ObservableOptionalModeType
