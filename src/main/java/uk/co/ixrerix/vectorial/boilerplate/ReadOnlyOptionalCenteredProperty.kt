/*
 * Combines ObservableOptionalCentered with a ReadOnlyProperty whose Centered value may be null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.Centered

interface ReadOnlyOptionalCenteredProperty : ObservableOptionalCentered, ReadOnlyProperty<Centered?>
