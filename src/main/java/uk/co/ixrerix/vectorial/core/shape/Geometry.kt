package uk.co.ixrerix.vectorial.core.shape

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import uk.co.ixrerix.vectorial.core.Angle
import uk.co.ixrerix.vectorial.core.Document
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.core.change.change
import uk.co.ixrerix.vectorial.core.expression.Constant
import uk.co.ixrerix.vectorial.core.expression.Derived
import uk.co.ixrerix.vectorial.core.expression.Expression
import uk.co.ixrerix.vectorial.core.expression.Variable

/**
 * The form of a shape, built from Expression<Vector2>s.
 */
abstract class Geometry {

    /**
     * The defining points (free) and the points derived from them (fixed).
     */
    abstract val handles: List<Handle>

    /**
     * Closed outlines join the last point back to the first, and are filled.
     */
    open val isClosed: Boolean get() = true

    abstract fun outline(): List<Vector2>

    /**
     * The same geometry with its own free points, at the current positions.
     */
    abstract fun copy(): Geometry

    fun createShape(name: String, style: ShapeStyle) = GeometryShape(name, this, style)
}

/**
 * A point of a shape that the view draws. A free handle can be moved; a fixed one follows others.
 */
class Handle internal constructor(val point: Expression<Vector2>, private val setter: ((Vector2) -> Unit)? = null) {

    val isFree: Boolean get() = setter != null

    /**
     * The undoable move of this free handle to [to]; null for a fixed handle, or when it is there
     * already. Shapes' meshes follow when next read.
     */
    fun moveTo(document: Document, to: Vector2): Change? {
        val set = setter ?: return null
        // The position when the change is built is what undo restores.
        val from = point.eval()
        // Exact comparison: a move to the same coordinates gives no change.
        if (from == to) return null
        return change(document, "Move Point", false, { set(to) }, { set(from) })
    }
}

/**
 * A free handle writes its Variable directly; everything derived from it follows when next
 * evaluated.
 */
private fun free(point: Variable<Vector2>) = Handle(point) { point.value = it }

class Line private constructor(val start: Variable<Vector2>, val end: Variable<Vector2>) : Geometry() {

    override val handles = listOf(free(start), free(end))
    override val isClosed get() = false
    override fun outline() = listOf(start.eval(), end.eval())
    /**
     * New Variables, so moving the copy's points leaves this line alone.
     */
    override fun copy() = create(start.eval(), end.eval())

    companion object {
        fun create(start: Vector2, end: Vector2) = Line(Variable(start), Variable(end))
    }
}

/**
 * A line through [point] at [angle], reaching [LENGTH] either side: across the whole paper.
 */
class GuideLine private constructor(val point: Variable<Vector2>, val angle: Expression<Angle>) : Geometry() {

    override val handles = listOf(free(point))
    override val isClosed get() = false

    override fun outline(): List<Vector2> {
        // The guide is 2 * LENGTH long in all, centred on [point].
        val along = Vector2(LENGTH, 0f).rotate(angle.eval())
        return listOf(point.eval() - along, point.eval() + along)
    }

    override fun copy() = create(point.eval(), angle.eval())

    companion object {
        const val LENGTH = 2000f
        fun create(point: Vector2, angle: Angle) = GuideLine(Variable(point), Constant(angle))
    }
}

/**
 * A regular polygon, or a star whose inner corners lie at [INNER_RATIO] of the outer radius. Free:
 * the centre and the first corner (which sets the size and turn).
 */
class Polygon private constructor(
    val sides: Int,
    val type: PolygonType,
    val centre: Variable<Vector2>,
    val firstVertexOffset: Variable<Vector2>
) : Geometry() {

    /**
     * A star has twice as many vertices as sides: even ones are outer corners, odd ones inner.
     * E.g. a 5-sided star has 10 vertices, 36 degrees apart.
     */
    val vertices: List<Expression<Vector2>> =
        List(if (type == PolygonType.STAR) sides * 2 else sides) { i -> Derived("vertex $i") { vertex(i) } }

    private fun vertex(i: Int): Vector2 {
        // Vertex i is the first offset turned by i steps of a full turn, e.g. 60 degrees each for
        // a hexagon.
        val offset = firstVertexOffset.eval().rotate(Angle.radians(2 * PI * i / vertices.size))
        return centre.eval() + if (type == PolygonType.STAR && i % 2 == 1) offset * INNER_RATIO else offset
    }

    /**
     * The first corner stores its offset from the centre, so moving the centre carries the whole
     * polygon. The other corners are fixed.
     */
    override val handles = listOf(free(centre), Handle(vertices[0]) { firstVertexOffset.value = it - centre.eval() }) +
        vertices.drop(1).map { Handle(it) }

    override fun outline() = vertices.map { it.eval() }

    override fun copy() = create(sides, centre.eval(), firstVertexOffset.eval(), type)

    companion object {
        const val INNER_RATIO = 0.5f

        fun create(sides: Int, centre: Vector2, firstVertexOffset: Vector2, type: PolygonType = PolygonType.POLYGON): Polygon {
            // Fewer than 3 sides throws IllegalArgumentException.
            require(sides >= 3) { "A polygon needs at least 3 sides, not $sides" }
            return Polygon(sides, type, Variable(centre), Variable(firstVertexOffset))
        }
    }
}

/**
 * Four corners fitted to the rectangle given by [a] and [b] (see [Centered]). A diamond's corners
 * are the middles of the rectangle's sides; a parallelogram's top and bottom are slid apart by a
 * quarter of the width.
 */
class Quadrilateral private constructor(
    val type: QuadrilateralType,
    val centered: Centered,
    val a: Variable<Vector2>,
    val b: Variable<Vector2>
) : Geometry() {

    /**
     * For a rectangle, b is a corner, and so is a when corner based.
     */
    val vertices: List<Expression<Vector2>> = List(4) { i ->
        when {
            // Corner 0 of a rectangle is the Variable b itself, so dragging b moves that vertex
            // directly.
            type == QuadrilateralType.RECTANGLE && i == 0 -> b
            // Only a corner-based a is the opposite corner; a centred a is the middle, not a
            // vertex.
            type == QuadrilateralType.RECTANGLE && i == 2 && centered == Centered.CORNER_BASED -> a
            else -> Derived("corner $i") { corner(i) }
        }
    }

    private fun corner(i: Int): Vector2 {
        // The rectangle's middle and half size; its corner (middle + half) is always b.
        val middle = if (centered == Centered.CENTERED) a.eval() else (a.eval() + b.eval()) / 2f
        val h = b.eval() - middle
        val offset = when (type) {
            QuadrilateralType.RECTANGLE -> listOf(h, Vector2(-h.x, h.y), -h, Vector2(h.x, -h.y))
            QuadrilateralType.DIAMOND -> listOf(Vector2(h.x, 0f), Vector2(0f, h.y), Vector2(-h.x, 0f), Vector2(0f, -h.y))
            // E.g. with h = (5, 3), the offsets are (2.5, 3), (-5, 3), (-2.5, -3), (5, -3).
            QuadrilateralType.PARALLELOGRAM -> listOf(
                Vector2(h.x / 2, h.y), Vector2(-h.x, h.y), Vector2(-h.x / 2, -h.y), Vector2(h.x, -h.y)
            )
        }[i]
        return middle + offset
    }

    /**
     * An identity check, so a and b appear once, as free handles, even when they are also
     * vertices. Derived corners that happen to equal them in value still get fixed handles.
     */
    override val handles = listOf(free(a), free(b)) + vertices.filter { it !== a && it !== b }.map { Handle(it) }

    override fun outline() = vertices.map { it.eval() }

    override fun copy() = create(a.eval(), b.eval(), type, centered)

    companion object {
        fun create(
            a: Vector2,
            b: Vector2,
            type: QuadrilateralType = QuadrilateralType.RECTANGLE,
            centered: Centered = Centered.CORNER_BASED
        ) = Quadrilateral(type, centered, Variable(a), Variable(b))
    }
}

/**
 * Free: the centre, and the corner of the bounding box (centre + radii), which sets the radii.
 */
class Ellipse private constructor(val type: EllipseType, val centre: Variable<Vector2>, val radii: Variable<Vector2>) :
    Geometry() {

    val corner: Expression<Vector2> = Derived("ellipse corner") { centre.eval() + radii.eval() }

    /**
     * Dragging the corner sets the radii from the centre; moving the centre keeps the radii, so
     * the whole ellipse moves.
     */
    override val handles = listOf(free(centre), Handle(corner) { radii.value = it - centre.eval() })

    override val isClosed get() = type != EllipseType.ARC

    override fun outline(): List<Vector2> {
        val c = centre.eval()
        val r = radii.eval()
        val whole = type == EllipseType.WHOLE
        // Anything but a whole ellipse sweeps three quarters of a turn.
        val sweep = if (whole) 2 * PI else 1.5 * PI
        // SEGMENTS + 1 points, from both ends of the sweep inclusive.
        val arc = (0..SEGMENTS).map { i ->
            val t = sweep * i / SEGMENTS
            c + Vector2(r.x * cos(t).toFloat(), r.y * sin(t).toFloat())
        }
        return when (type) {
            // The last point of a full turn equals the first, and a closed outline joins them
            // anyway.
            EllipseType.WHOLE -> arc.dropLast(1)
            // The centre closes a slice into a pie shape; an arc stays open.
            EllipseType.SLICE -> arc + c
            else -> arc
        }
    }

    override fun copy() = create(centre.eval(), radii.eval(), type)

    companion object {
        const val SEGMENTS = 64
        fun create(centre: Vector2, radii: Vector2, type: EllipseType = EllipseType.WHOLE) =
            Ellipse(type, Variable(centre), Variable(radii))
    }
}

/**
 * A cubic Bezier curve; all four points are free.
 */
class Bezier private constructor(
    val start: Variable<Vector2>,
    val c1: Variable<Vector2>,
    val c2: Variable<Vector2>,
    val end: Variable<Vector2>
) : Geometry() {

    override val handles = listOf(free(start), free(c1), free(c2), free(end))
    override val isClosed get() = false

    override fun outline(): List<Vector2> {
        val p = listOf(start.eval(), c1.eval(), c2.eval(), end.eval())
        return (0..SEGMENTS).map { i ->
            val t = i / SEGMENTS.toFloat()
            val u = 1 - t
            // The cubic Bernstein form: t = 0 gives start and t = 1 gives end; c1 and c2 pull the
            // curve but are not on it.
            p[0] * (u * u * u) + p[1] * (3 * u * u * t) + p[2] * (3 * u * t * t) + p[3] * (t * t * t)
        }
    }

    override fun copy() = create(start.eval(), c1.eval(), c2.eval(), end.eval())

    companion object {
        const val SEGMENTS = 32
        fun create(start: Vector2, c1: Vector2, c2: Vector2, end: Vector2) =
            Bezier(Variable(start), Variable(c1), Variable(c2), Variable(end))
    }
}
