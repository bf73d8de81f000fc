/*
 * Checks shape geometry: a square's bounding box and fill area, a star's alternating vertex radii,
 * fill for arc and chord ellipses, line hit testing against a threshold, and moving a line handle
 * as an undoable change. Fill meshes are measured by area(), which reads their points as
 * consecutive triangles.
 */
package uk.co.ixrerix.vectorial.core.shape

import kotlin.math.abs
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.renderer.Rect

class ShapeTest {

    private val style = ShapeStyle.create(fillColor = Colors["red"], thickness = 2f)

    /**
     * Each run of three points is a triangle, and half the absolute cross product of its two edge
     * vectors is its area. For example, (0,0), (20,0), (0,20) gives 400 / 2 = 200.
     */
    private fun area(mesh: Mesh) = mesh.points.chunked(3).sumOf { (a, b, c) ->
        abs((b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y)) / 2.0
    }

    @Test
    fun testSquareSpansAndFillsItsBox() {
        // The expected box runs from 20 to 40 both ways: a 20 by 20 square of area 400.
        val square = Polygon.create(4, Vector2(30f, 30f), Vector2(10f, 10f)).createShape("square", style)
        val box = square.boundingBox()
        // Each box edge minus its expected value (20, 20, 40, 40) must be zero within 1e-4.
        listOf(box.left - 20f, box.top - 20f, box.right - 40f, box.bottom - 40f).forEach { assertEquals(0f, it, 1e-4f) }
        assertEquals(400.0, area(square.fillMesh), 1e-2)
    }

    @Test
    fun starAlternatesItsRadii() {
        val centre = Vector2(50f, 50f)
        // Five points give ten vertices, which alternate between the outer radius 20 (the length
        // of (0, -20)) and an inner radius of 10.
        val star = Polygon.create(5, centre, Vector2(0f, -20f), PolygonType.STAR)
        val radii = star.vertices.map { it.eval().distanceTo(centre) }
        assertEquals(10, radii.size)
        radii.forEachIndexed { i, r -> assertEquals(if (i % 2 == 0) 20f else 10f, r, 1e-3f) }
    }

    @Test
    fun arcHasNoFillButChordDoes() {
        fun ellipse(type: EllipseType) = Ellipse.create(Vector2(0f, 0f), Vector2(20f, 10f), type).createShape("e", style)
        // Both ellipses use the same fill colour: ARC gets an empty fill mesh, while CHORD gets
        // triangles.
        assertTrue(ellipse(EllipseType.ARC).fillMesh.points.isEmpty())
        assertTrue(ellipse(EllipseType.CHORD).fillMesh.points.isNotEmpty())
    }

    @Test
    fun lineIsHitWithinThresholdOnly() {
        // Thickness 2 adds 1 to the threshold of 4.
        val line = Line.create(Vector2(0f, 0f), Vector2(100f, 0f)).createShape("line", style)
        // Here 4.9 lies within the widened threshold of 5 and 5.2 lies beyond it. The point (106,
        // 0) is 6 from the end (100, 0), so it also misses.
        assertTrue(line.isHit(Vector2(50f, 4.9f), 4f))
        assertFalse(line.isHit(Vector2(50f, 5.2f), 4f))
        assertFalse(line.isHit(Vector2(106f, 0f), 4f))
    }

    @Test
    fun movingAFreeHandleReshapesAndUndoes() {
        val document = uk.co.ixrerix.vectorial.core.Document.create()
        val line = Line.create(Vector2(0f, 0f), Vector2(10f, 0f))
        val shape = line.createShape("line", style)
        assertEquals(Rect(0f, 0f, 10f, 0f), shape.boundingBox())
        // Moving the second handle to (10, 30) returns a change. now() applies it, so the box
        // reaches y 30, and one history undo restores the flat box.
        line.handles[1].moveTo(document, Vector2(10f, 30f))!!.now()
        assertEquals(Rect(0f, 0f, 10f, 30f), shape.boundingBox())
        document.history.undo(false)
        assertEquals(Rect(0f, 0f, 10f, 0f), shape.boundingBox())
    }
}
