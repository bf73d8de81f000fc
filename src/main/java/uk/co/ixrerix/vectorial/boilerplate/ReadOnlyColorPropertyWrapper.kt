/*
 * Presents a ColorProperty as a ReadOnlyColorProperty. ReadOnlyPropertyWrapper takes it as a
 * Property<Color> and supplies the behaviour.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.Color

@Suppress("DuplicatedCode")
class ReadOnlyColorPropertyWrapper(wraps: ColorProperty) : ReadOnlyPropertyWrapper<Color, Property<Color>>(wraps), ReadOnlyColorProperty {

}
