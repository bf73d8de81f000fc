/*
 * Derives a Document from two observable inputs through a lambda, and implements
 * ObservableDocument so the result can stand wherever that type is needed.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Document

class DocumentBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    argA: OA,
    argB: OB,
    lambda: (A, B) -> Document
) : BinaryFunction<Document, A, OA, B, OB>(argA, argB, lambda), ObservableDocument
