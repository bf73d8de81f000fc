/*
 * Names an observable value whose held value is a ModeType.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.control.ModeType

interface ObservableModeType : ObservableValue<ModeType>
