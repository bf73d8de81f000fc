/*
 * Decides whether raise-layer and lower-layer actions apply, judging only the first selected
 * shape's layer against its parent's ordered layer list.
 */
package uk.co.ixrerix.vectorial.util

import uk.co.ixrerix.vectorial.core.Diagram

/**
 * True for a null diagram or an empty selection, since canRaiseLayer then returns false.
 */
fun Diagram?.disableRaiseLayer() =
        this == null || !canRaiseLayer()

fun Diagram?.disableLowerLayer() =
        this == null || !canLowerLayer()

fun Diagram.canRaiseLayer(): Boolean {
    val selectedShape = selection.shapes.firstOrNull() ?: return false
    val layer = selectedShape.parent.layer
    val parentLayer = layer.parent
    return parentLayer.layers.firstOrNull() != layer // ie not at top already
}

fun Diagram.canLowerLayer(): Boolean {
    val selectedShape = selection.shapes.firstOrNull() ?: return false
    val layer = selectedShape.parent.layer
    val parentLayer = layer.parent
    return parentLayer.layers.lastOrNull() != layer // ie not at bottom already
}
