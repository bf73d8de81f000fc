/*
 * Declares the read-only, observable property type for an optional EllipseType value.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType

interface ReadOnlyOptionalEllipseTypeProperty : ObservableOptionalEllipseType, ReadOnlyProperty<EllipseType?>
