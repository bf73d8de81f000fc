/*
 * Joins the nullable-colour observable type with a read-only property holding Color?.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.Color

interface ReadOnlyOptionalColorProperty : ObservableOptionalColor, ReadOnlyProperty<Color?>
