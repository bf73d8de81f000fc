/*
 * Presents an OptionalCenteredProperty as a ReadOnlyOptionalCenteredProperty through
 * ReadOnlyPropertyWrapper, and the nullable Centered? type argument lets the wrapped value be
 * null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.Centered

class ReadOnlyOptionalCenteredPropertyWrapper(wraps: OptionalCenteredProperty)
    : ReadOnlyPropertyWrapper<Centered?, Property<Centered?>>( wraps ),
    ReadOnlyOptionalCenteredProperty
