/*
 * Declares the read-only, observable property type for an optional ModeType value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.control.ModeType

interface ReadOnlyOptionalModeTypeProperty : ObservableOptionalModeType, ReadOnlyProperty<ModeType?>
