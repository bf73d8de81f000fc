package uk.co.ixrerix.vectorial.renderer

/**
 * An axis-aligned rectangle, with top above bottom on screen (top < bottom in diagram units).
 */
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
