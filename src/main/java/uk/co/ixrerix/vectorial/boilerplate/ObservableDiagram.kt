/*
 * Fixes ObservableValue's type argument to Diagram and adds no members.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.Diagram

interface ObservableDiagram : ObservableValue<Diagram>
