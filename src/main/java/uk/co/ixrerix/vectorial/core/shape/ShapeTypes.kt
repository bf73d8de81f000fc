package uk.co.ixrerix.vectorial.core.shape

/**
 * Whether a quadrilateral's first point is its centre (the second a corner) or a corner (the second
 * the opposite corner).
 */
enum class Centered { CENTERED, CORNER_BASED }

/**
 * A star alternates the outer corners with inner ones.
 */
enum class PolygonType { POLYGON, STAR }

enum class QuadrilateralType { RECTANGLE, DIAMOND, PARALLELOGRAM }

/**
 * SLICE, ARC and CHORD span 0 to 270 degrees: a slice is closed through the centre, a chord by a
 * straight line, and an arc is open.
 */
enum class EllipseType { WHOLE, SLICE, ARC, CHORD }
