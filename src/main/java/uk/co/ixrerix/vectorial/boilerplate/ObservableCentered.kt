/*
 * Gives observable values that hold a Centered their own named type.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.Centered

interface ObservableCentered : ObservableValue<Centered>
