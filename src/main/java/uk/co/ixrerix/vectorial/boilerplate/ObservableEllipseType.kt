/*
 * Fixes ObservableValue's type argument to EllipseType and adds no members.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.vectorial.core.shape.EllipseType

interface ObservableEllipseType : ObservableValue<EllipseType>
