package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.vectorial.core.Document

/**
 * Derives a Document from one observable via the lambda, typed as ObservableDocument so it can
 * bind to Document properties.
 */
class DocumentUnaryFunction<A, OA : ObservableValue<A>>(
    argA: OA, lambda: (A) -> Document
)
    : UnaryFunction<Document, A, OA>(argA, lambda), ObservableDocument
