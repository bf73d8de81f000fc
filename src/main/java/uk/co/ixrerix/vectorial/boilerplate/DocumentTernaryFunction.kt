/*
 * Adapts the three-argument function type so that its result is a Document.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.TernaryFunction
import uk.co.ixrerix.vectorial.core.Document

/**
 * The lambda combines the current values of the three observables into a Document, and the class
 * then also counts as an ObservableDocument.
 */
class DocumentTernaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
        argA: OA, argB: OB, argC: OC,
        lambda: (A, B, C) -> Document
) : TernaryFunction<Document, A, OA, B, OB, C, OC>(argA, argB, argC, lambda), ObservableDocument
