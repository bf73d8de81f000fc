/*
 * Derives a ModeType from two observable inputs through a lambda and exposes the result as an
 * ObservableModeType, using the generic binary function.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.control.ModeType

class ModeTypeBinaryFunction<A, OA : ObservableValue<A>, B, OB: ObservableValue<B>>
    (argA: OA, argB: OB, lambda: (A, B) -> ModeType )
    : BinaryFunction<ModeType, A, OA, B, OB>( argA, argB, lambda ), ObservableModeType
