package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.vectorial.core.shape.EllipseType

/**
 * A [ReadOnlyPropertyWrapper] for [EllipseType].
 */
class ReadOnlyEllipseTypePropertyWrapper(wraps: EllipseTypeProperty) : ReadOnlyPropertyWrapper<EllipseType, Property<EllipseType>>(wraps), ReadOnlyEllipseTypeProperty
