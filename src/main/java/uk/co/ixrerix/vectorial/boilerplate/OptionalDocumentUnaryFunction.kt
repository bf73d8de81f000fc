/*
 * Gives the generic one-argument glok function a nullable Document result, usable wherever an
 * ObservableOptionalDocument is expected.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Document

class OptionalDocumentUnaryFunction<A,OA: ObservableValue<A>>(
    argA: OA,
    lambda: (A) -> Document? )
    : UnaryFunction<Document?,A,OA>(argA, lambda), ObservableOptionalDocument
