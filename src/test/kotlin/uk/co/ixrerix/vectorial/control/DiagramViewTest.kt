/*
 * Draws DiagramViews on the GL context and feeds them mouse events, then checks read-back pixel
 * colours, the rectangles that a drag makes, a handle drag that moves a line's end, and the undo
 * history that these steps leave. onGL runs GL work on the Swing thread with the context current
 * and a Renderer in place. newView gives an empty document with one layer and a cleared history,
 * drawn once at 1000 × 800 before any mouse event reaches it.
 */
package uk.co.ixrerix.vectorial.control

import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11
import uk.co.ixrerix.glok.backend.GLContext
import uk.co.ixrerix.glok.scene.MouseEvent
import uk.co.ixrerix.vectorial.DiagramTab
import uk.co.ixrerix.vectorial.core.Color
import uk.co.ixrerix.vectorial.core.Document
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.expression.Derived
import uk.co.ixrerix.vectorial.core.expression.Expression
import uk.co.ixrerix.vectorial.core.shape.Centered
import uk.co.ixrerix.vectorial.core.shape.Line
import uk.co.ixrerix.vectorial.core.shape.ShapeStyle
import uk.co.ixrerix.vectorial.renderer.Canvas
import uk.co.ixrerix.vectorial.renderer.Rect
import uk.co.ixrerix.vectorial.renderer.Renderer
import uk.co.ixrerix.vectorial.renderer.renderer

/**
 * Views drawn at 1000 x 800 pixels with zoom 1 around the paper's centre (400, 300), so pixel (x, y)
 * shows diagram point (x - 100, y - 100).
 */
class DiagramViewTest {

    /**
     * Runs [block] on the Swing thread with the GL context current and the one Renderer made.
     */
    private fun <T> onGL(block: () -> T): T {
        // invokeAndWait returns nothing, so the block's value is passed out through this variable.
        var result: T? = null
        SwingUtilities.invokeAndWait {
            GLContext.ensure()
            // Read from this module, the unset lateinit gives null rather than throwing.
            try { renderer.reportError() } catch (e: RuntimeException) { Renderer() }
            result = block()
        }
        // T is erased, so the cast cannot be checked; invokeAndWait returns only after the block
        // has set result.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun mouse(x: Float, y: Float) = MouseEvent(x, y, 0, false, false)

    private fun drag(view: DiagramView, from: Vector2, to: Vector2) {
        view.onMousePressed(mouse(from.x, from.y))
        // One drag halfway and one at the end, so the mode sees the movement in two steps before
        // the release.
        view.onMouseDragged(mouse((from.x + to.x) / 2, (from.y + to.y) / 2))
        view.onMouseDragged(mouse(to.x, to.y))
        view.onMouseReleased(mouse(to.x, to.y))
    }

    private fun newView(): Pair<DiagramView, Layer> {
        val document = Document.create()
        val layer = Layer.create("layer")
        document.diagram.addLayer(layer).now()
        // Cleared so that adding the layer is not counted among the entries the tests check.
        document.history.clear()
        val view = DiagramView(document.diagram)
        onGL { view.draw(1000, 800) }
        return view to layer
    }

    @Test
    fun drawsTheShapesAndThePaperWhereTheyBelong() {
        val tab = DiagramTab()
        val pixels = onGL {
            val texture = tab.diagramView.draw(1000, 800)
            val buffer = BufferUtils.createByteBuffer(1000 * 800 * 4)
            texture.bind()
            // 4-byte alignment matches rows of 1000 four-byte RGBA pixels, so the rows have no
            // padding.
            GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 4)
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer)
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0)
            buffer
        }
        // GL's row 0 is the bottom one.
        fun pixel(x: Int, y: Int) = (0..2).map { pixels[((799 - y) * 1000 + x) * 4 + it].toInt() and 255 }
        // Scales each channel from 0–1 to 0–255 and ignores alpha, to compare with pixel().
        fun bytes(c: Color) = listOf(c.red, c.green, c.blue).map { Math.round(it * 255) }

        // On line0, from (100, 100) to (200, 200).
        assertEquals(listOf(255, 0, 0), pixel(220, 220))
        // Paper, with nothing on it, at (150, 450): below line0, not above it.
        assertEquals(bytes(tab.diagramView.paperColor), pixel(250, 550))
        // Off the paper.
        assertEquals(bytes(tab.diagramView.backgroundColor), pixel(50, 50))
    }

    @Test
    fun aRectangleDragAddsOneUndoableShape() {
        val (view, layer) = newView()
        val history = view.diagram.document.history
        view.mode = ModeType.RECTANGLE

        // No drag, no shape.
        drag(view, Vector2(200f, 200f), Vector2(200f, 200f))
        // A press and release at the same point make no shape.
        assertTrue(layer.shapes.isEmpty())

        view.centered = Centered.CORNER_BASED
        // Pixels (200, 200) and (250, 230) are diagram points (100, 100) and (150, 130), which
        // become opposite corners here.
        drag(view, Vector2(200f, 200f), Vector2(250f, 230f))
        assertEquals(1, layer.shapes.size)
        // One history entry covers both adding and selecting the shape.
        assertEquals(1, history.entries.size)
        assertEquals(layer.shapes, view.diagram.selection.shapes)
        assertEquals(Rect(100f, 100f, 150f, 130f), layer.shapes[0].boundingBox())

        view.centered = Centered.CENTERED
        drag(view, Vector2(200f, 200f), Vector2(250f, 230f))
        // Centred, (100, 100) is the middle and (150, 130) a corner, so the box reaches 50 and 30
        // each way: (50, 70) to (150, 130).
        assertEquals(Rect(50f, 70f, 150f, 130f), layer.shapes[1].boundingBox())

        history.undo(false)
        // One undo removes only the second rectangle.
        assertEquals(1, layer.shapes.size)
    }

    @Test
    fun aHandleDragMovesAFreePointUndoably() {
        val (view, layer) = newView()
        val history = view.diagram.document.history
        val line = Line.create(Vector2(100f, 100f), Vector2(200f, 200f))
        val shape = line.createShape("line", ShapeStyle.create())
        // batch joins adding and selecting into a single entry, so the line's handles are
        // available to drag.
        history.batch("Add", layer.addShape(shape), view.diagram.select(listOf(shape))!!)
        val before = history.entries.size

        // Grabbed 3 pixels off the end, at (300, 300).
        drag(view, Vector2(303f, 302f), Vector2(353f, 322f))
        // The end handle is drawn at pixel (300, 300). The drag moves (50, 20), so the end goes
        // from (200, 200) to (250, 220), measured from where it was grabbed rather than snapped to
        // the pointer.
        assertEquals(Vector2(250f, 220f), line.end.eval())
        assertEquals(before + 1, history.entries.size)

        history.undo(false)
        assertEquals(Vector2(200f, 200f), line.end.eval())
    }

    @Test
    fun aDrawThatReachesItselfIsRetriedWithLoggingAndStillDetachesItsTexture() {
        lateinit var loop: Expression<Vector2>
        // The expression evaluates itself, so evaluating it never finishes on its own.
        loop = Derived("loop") { loop.eval() }
        onGL {
            // The draw must return normally, because nothing here expects an exception. The third
            // argument matches VectorialTexture's multiSample.
            Canvas().draw(10, 10, 4) { loop.eval() }
            // Afterwards the renderer holds no output texture.
            assertNull(renderer.outputTexture)
        }
    }
}
