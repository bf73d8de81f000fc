/*
 * Combines ObservableModeType with a ReadOnlyProperty holding a ModeType value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.control.ModeType

interface ReadOnlyModeTypeProperty : ObservableModeType, ReadOnlyProperty<ModeType>
