/*
 * Presents a ModeTypeProperty as a ReadOnlyModeTypeProperty by passing it to
 * ReadOnlyPropertyWrapper as a Property<ModeType>.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.control.ModeType

class ReadOnlyModeTypePropertyWrapper(wraps: ModeTypeProperty)
    : ReadOnlyPropertyWrapper<ModeType, Property<ModeType>>( wraps ),
    ReadOnlyModeTypeProperty
