package uk.co.ixrerix.vectorial.core.shape

import uk.co.ixrerix.vectorial.core.Color
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.Document
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.core.change.change
import uk.co.ixrerix.vectorial.core.expression.Expression
import uk.co.ixrerix.vectorial.renderer.Rect

/**
 * Holds shapes: a [Layer] or a [Group].
 */
interface ShapeParent {
    val shapes: List<Shape>

    /**
     * The layer this is in (a layer is its own).
     */
    val layer: Layer
}

abstract class Shape(val name: String) {

    /**
     * Set only by attach and detach, so it always names the parent whose list holds this shape.
     */
    internal var parentOrNull: ShapeParent? = null

    /**
     * Throws while the shape is in no layer or group.
     */
    val parent: ShapeParent get() = parentOrNull ?: throw IllegalStateException("Shape $name has no parent")

    /**
     * A group's handles are its members'.
     */
    abstract val handles: List<Handle>

    /**
     * The smallest rectangle around the outline (stroke thickness not included).
     */
    abstract fun boundingBox(): Rect

    /**
     * True when [point] is within [threshold] of the outline's stroke (threshold plus half the
     * thickness from the outline), or inside a fill that is not fully transparent.
     */
    abstract fun isHit(point: Vector2, threshold: Float): Boolean

    /**
     * A copy with its own points, in no layer yet, e.g. to paste.
     */
    abstract fun copy(): Shape

    override fun toString() = name
}

/**
 * The box around all [shapes], or null when there are none.
 */
fun boundingBox(shapes: Collection<Shape>): Rect? = shapes.map { it.boundingBox() }.reduceOrNull { a, b ->
    Rect(minOf(a.left, b.left), minOf(a.top, b.top), maxOf(a.right, b.right), maxOf(a.bottom, b.bottom))
}

private fun boundingBoxOf(points: List<Vector2>) =
    Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })

class Group(name: String, shapes: List<Shape>) : Shape(name), ShapeParent {

    internal val groupShapes = mutableListOf<Shape>()

    override val shapes: List<Shape> get() = groupShapes

    override val layer: Layer get() = parent.layer

    init {
        // attach sets each shape's parent to this group but does not take it out of any list it is
        // already in.
        shapes.forEachIndexed { i, shape -> attach(i, shape) }
    }

    override val handles get() = groupShapes.flatMap { it.handles }

    // An empty group reports a zero-size box at the origin.
    override fun boundingBox() = boundingBox(groupShapes) ?: Rect(0f, 0f, 0f, 0f)

    override fun isHit(point: Vector2, threshold: Float) = groupShapes.any { it.isHit(point, threshold) }

    override fun copy() = Group(name, groupShapes.map { it.copy() })
}

/**
 * Triangles, three points each.
 */
class Mesh(val points: List<Vector2>)

class GeometryShape(name: String, val geometry: Geometry, val style: ShapeStyle) : Shape(name) {

    // Rebuilt when any Variable has changed since (see Expression.generation).
    private var builtAt = -1L
    private var outline = emptyList<Vector2>()
    private var stroke = Mesh(emptyList())
    private var fill = Mesh(emptyList())

    /**
     * The outline at the style's thickness.
     */
    val strokeMesh: Mesh get() = build().let { stroke }

    /**
     * Empty for open geometries (lines, guide lines, arcs, curves).
     */
    val fillMesh: Mesh get() = build().let { fill }

    override val handles get() = geometry.handles

    private fun build() {
        // The meshes and outline stay cached until some Variable changes.
        if (builtAt == Expression.generation) return
        val raw = geometry.outline()
        // Drops repeats of the point just before, since a zero-length segment has no direction for
        // its normal. For example, closed [A, A, B, C, A] becomes [A, B, C].
        val points = raw.filterIndexed { i, p -> i == 0 || p != raw[i - 1] }.let {
            // A closed outline wraps from its last point to its first, so a closing copy of the
            // first point would repeat it.
            if (geometry.isClosed && it.size > 1 && it.last() == it.first()) it.dropLast(1) else it
        }
        stroke = Mesh(strokeTriangles(points, geometry.isClosed, style.thickness))
        fill = Mesh(if (geometry.isClosed) fanTriangles(points) else emptyList())
        outline = points
        builtAt = Expression.generation
    }

    override fun boundingBox(): Rect {
        build()
        return boundingBoxOf(outline)
    }

    override fun isHit(point: Vector2, threshold: Float): Boolean {
        build()
        // The stroke reaches half its thickness either side of the outline, so thickness 2 and
        // threshold 3 hit within 4.
        val reach = threshold + style.thickness / 2
        val n = outline.size
        // A closed outline has one more segment, from the last point back to the first. With no
        // points there are no segments.
        val segments = if (geometry.isClosed) n else n - 1
        if ((0 until segments).any { point.distanceToSegment(outline[it], outline[(it + 1) % n]) <= reach }) return true
        // Fill triangles come in threes of points; a fully transparent fill never hits.
        return style.fill().alpha > 0f && fill.points.chunked(3).any { isInTriangle(point, it[0], it[1], it[2]) }
    }

    override fun copy() = GeometryShape(name, geometry.copy(), style)
}

private fun isInTriangle(p: Vector2, a: Vector2, b: Vector2, c: Vector2): Boolean {
    fun side(u: Vector2, v: Vector2) = (v.x - u.x) * (p.y - u.y) - (v.y - u.y) * (p.x - u.x)
    val s1 = side(a, b)
    val s2 = side(b, c)
    val s3 = side(c, a)
    // Works for either winding, and a point on an edge (a zero side) counts as inside.
    return (s1 >= 0 && s2 >= 0 && s3 >= 0) || (s1 <= 0 && s2 <= 0 && s3 <= 0)
}

/**
 * A quad (two triangles) along each segment, [thickness] wide. Neighbouring quads share mitred
 * corners, so there are no gaps; very sharp corners have their mitre cut to 4 half-thicknesses.
 */
private fun strokeTriangles(points: List<Vector2>, closed: Boolean, thickness: Float): List<Vector2> {
    val n = points.size
    if (n < 2) return emptyList()
    val half = thickness / 2
    val segments = if (closed) n else n - 1
    // One unit normal per segment; the closing segment of a closed outline runs from the last
    // point to point 0.
    val normals = (0 until segments).map { (points[(it + 1) % n] - points[it]).unit().perpendicular() }
    val offsets = (0 until n).map { i ->
        val before = if (i > 0) normals[i - 1] else if (closed) normals[n - 1] else null
        val after = normals.getOrNull(i)
        // Open ends take the single normal, giving square ends with no mitre.
        if (before == null || after == null) {
            (before ?: after!!) * half
        } else {
            val mitre = (before + after).unit()
            // The mitre is half over the cosine of half the turn. A right angle gives dot 0.707,
            // so about 1.41 half-thicknesses. The 0.25 floor caps it at 4 half-thicknesses.
            mitre * (half / maxOf(mitre dot before, 0.25f))
        }
    }
    val result = ArrayList<Vector2>(segments * 6)
    for (i in 0 until segments) {
        val j = (i + 1) % n
        val a = points[i]
        val b = points[j]
        // Two triangles per segment: (a+, a-, b+) and (b+, b-, a-).
        result.addAll(listOf(a + offsets[i], a - offsets[i], b + offsets[j], b + offsets[j], b - offsets[j], a - offsets[i]))
    }
    return result
}

/**
 * Triangles from the points' average to each edge: right for the convex and star-shaped outlines
 * the geometries make.
 */
private fun fanTriangles(points: List<Vector2>): List<Vector2> {
    val n = points.size
    if (n < 3) return emptyList()
    // The average of the points, which is inside convex and star-shaped outlines.
    val centre = points.reduce { a, b -> a + b } / n.toFloat()
    // The last triangle wraps from the final point back to the first.
    return (0 until n).flatMap { listOf(centre, points[it], points[(it + 1) % n]) }
}

class ShapeStyle private constructor(val edgeColor: Color, val fillColor: Color, val thickness: Float) {

    fun stroke() = edgeColor

    fun fill() = fillColor

    companion object {
        fun create(edgeColor: Color = Colors.BLACK, fillColor: Color = Colors.TRANSPARENT, thickness: Float = 2f) =
            ShapeStyle(edgeColor, fillColor, thickness)

        /**
         * Thinner than the default thickness of 2.
         */
        val guideLineStyle = create(edgeColor = Colors["#0aa8"], thickness = 1f)
    }
}

// Moving shapes between parents; used by the changes of Layer and Diagram.

internal val ShapeParent.shapeList: MutableList<Shape>
    get() = when (this) {
        is Layer -> layerShapes
        is Group -> groupShapes
        else -> throw IllegalStateException("Unknown shape parent $this")
    }

internal fun ShapeParent.attach(index: Int, shape: Shape) {
    shapeList.add(index, shape)
    shape.parentOrNull = this
}

/**
 * Takes the shape out of its parent, returning the index it had.
 */
internal fun Shape.detach(): Int {
    val list = parent.shapeList
    // The shape must be in its parent's list, or indexOf gives -1 and removeAt throws.
    val index = list.indexOf(this)
    list.removeAt(index)
    parentOrNull = null
    return index
}

/**
 * Removes [shapes] from their parents; undo puts each back in its place.
 */
internal fun removeChange(document: Document, label: String, shapes: List<Shape>): Change {
    var places = emptyList<Pair<ShapeParent, Int>>()
    return change(document, label, false, {
        // Recorded on every do (and redo) before any shape is detached, so each index is from the
        // list unchanged.
        places = shapes.map { it.parent to it.parent.shapes.indexOf(it) }
        shapes.forEach { it.detach() }
    }, {
        // Putting them back lowest index first restores each list exactly.
        shapes.indices.sortedBy { places[it].second }.forEach { places[it].first.attach(places[it].second, shapes[it]) }
    })
}
