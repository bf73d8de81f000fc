package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * A [ReadOnlyProperty] which holds a [EllipseType]
 */
interface ReadOnlyEllipseTypeProperty: ObservableEllipseType, ReadOnlyProperty<EllipseType>
