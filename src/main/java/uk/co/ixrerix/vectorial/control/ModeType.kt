package uk.co.ixrerix.vectorial.control

/**
 * What a press and drag on a [DiagramView] does: select shapes and move their points, or draw a
 * new shape of that kind.
 */
enum class ModeType { SELECT, RECTANGLE, POLYGON, ELLIPSE, BEZIER }
