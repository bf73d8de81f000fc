// Stand-in for the uk.co.ixrerix.glok toolkit: a node that draws itself with OpenGL.
package uk.co.ixrerix.glok.scene

import java.awt.Dimension
import java.awt.Graphics
import java.awt.event.MouseAdapter
import java.awt.image.BufferedImage
import java.awt.image.DataBufferInt
import java.nio.ByteBuffer
import javax.swing.JComponent
import javax.swing.SwingUtilities
import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11
import uk.co.ixrerix.glok.backend.GLContext
import uk.co.ixrerix.glok.backend.Texture

/**
 * A mouse press, drag or release on a [DrawnNode]. x and y are pixels from the node's top left;
 * button is 0 for the primary (left) button, 1 for the secondary (right), 2 for the middle.
 */
class MouseEvent(val x: Float, val y: Float, val button: Int, val isShiftDown: Boolean, val isControlDown: Boolean)

/**
 * A node that draws itself with OpenGL. Its component calls [draw] when it is painted at a new size
 * or after [requestRedraw], reads the texture back and paints that image.
 */
abstract class DrawnNode : Node() {

    /**
     * Draws the node at width x height pixels and returns the texture holding the picture (a plain
     * 2D texture). Called on the Swing event thread with the OpenGL context current.
     */
    abstract fun draw(width: Int, height: Int): Texture

    open fun onMousePressed(event: MouseEvent) {}

    open fun onMouseDragged(event: MouseEvent) {}

    open fun onMouseReleased(event: MouseEvent) {}

    private var canvas: Canvas? = null

    /**
     * Draws again soon, on the Swing event thread. Safe to call from any thread.
     */
    fun requestRedraw() {
        canvas?.let {
            it.stale = true
            it.repaint()
        }
    }

    override val fillsSpace get() = true

    override fun createComponent(): JComponent = Canvas().also { canvas = it }

    private inner class Canvas : JComponent() {

        @Volatile
        var stale = true

        private var image: BufferedImage? = null

        private var bytes: ByteBuffer? = null

        init {
            isFocusable = true
            preferredSize = Dimension(400, 300)
            val mouse = object : MouseAdapter() {
                override fun mousePressed(e: java.awt.event.MouseEvent) {
                    requestFocusInWindow()
                    onMousePressed(event(e))
                }

                override fun mouseDragged(e: java.awt.event.MouseEvent) = onMouseDragged(event(e))

                override fun mouseReleased(e: java.awt.event.MouseEvent) = onMouseReleased(event(e))
            }
            addMouseListener(mouse)
            addMouseMotionListener(mouse)
        }

        private fun event(e: java.awt.event.MouseEvent) = MouseEvent(
            e.x.toFloat(), e.y.toFloat(),
            when {
                SwingUtilities.isLeftMouseButton(e) -> 0
                SwingUtilities.isRightMouseButton(e) -> 1
                else -> 2
            },
            e.isShiftDown, e.isControlDown
        )

        override fun paintComponent(g: Graphics) {
            if (width <= 0 || height <= 0) return
            if (stale || image?.width != width || image?.height != height) {
                stale = false
                image = try {
                    GLContext.ensure()
                    readBack(draw(width, height))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            g.drawImage(image, 0, 0, null)
        }

        /**
         * Copies the texture into an image; GL's row 0 is the bottom row, so the rows are flipped.
         */
        private fun readBack(texture: Texture): BufferedImage {
            val w = texture.width
            val h = texture.height
            val buffer = bytes?.takeIf { it.capacity() == w * h * 4 } ?: BufferUtils.createByteBuffer(w * h * 4)
            bytes = buffer
            texture.bind()
            GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 4)
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer)
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0)
            val result = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            val pixels = (result.raster.dataBuffer as DataBufferInt).data
            for (y in 0 until h) {
                var i = (h - 1 - y) * w * 4
                for (x in 0 until w) {
                    pixels[y * w + x] = (buffer[i].toInt() and 255 shl 16) or
                        (buffer[i + 1].toInt() and 255 shl 8) or (buffer[i + 2].toInt() and 255)
                    i += 4
                }
            }
            return result
        }
    }
}
