/*
 * Gives a CenteredProperty the ReadOnlyCenteredProperty type. ReadOnlyPropertyWrapper receives it
 * as a Property<Centered> and supplies all the behaviour.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.Centered

@Suppress("DuplicatedCode")
class ReadOnlyCenteredPropertyWrapper(wraps: CenteredProperty) : ReadOnlyPropertyWrapper<Centered, Property<Centered>>(wraps), ReadOnlyCenteredProperty {

}
