/*
 * Renders caller-supplied drawing code into an offscreen texture and hands out the finished image
 * as a Texture. draw() calls resize(), points renderer.outputTexture at the drawing texture and
 * runs the action. It then resolves multisampled output into a single-sample texture by blitting
 * into a framebuffer this class owns. The texture getter returns that resolved texture when there
 * is one, otherwise the drawing texture. It throws until resize() has run at least once.
 */
package uk.co.ixrerix.vectorial.renderer

import org.lwjgl.opengl.EXTFramebufferObject
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL30
import uk.co.ixrerix.glok.backend.Texture
import uk.co.ixrerix.glok.util.log
import uk.co.ixrerix.vectorial.core.severe
import uk.co.ixrerix.vectorial.core.expression.logExpressions
import uk.co.ixrerix.vectorial.core.expression.RecursionLimitExceeded

/**
 * A canvas, which can be redrawn at any moment.
 */
class Canvas {

    var width: Int = 0
        private set

    var height: Int = 0
        private set

    var multiSample: Int = 1
        private set

    private var drawingTexture: VectorialTexture? = null

    // Only used if multiSample != 1
    private var intermediateTexture: VectorialTexture? = null

    // Only used if multiSample != 1
    private var intermediateFBO: Int = 0

    /**
     * The intermediate texture is preferred because, with multiSample above 1, the resolved
     * single-sample image exists only there.
     */
    val texture: Texture
        get() {
            intermediateTexture?.let {
                return it
            }

            drawingTexture?.let {
                return it
            }

            throw RuntimeException("Canvas has not been drawn yet")
        }

    /**
     * Re-creates the OpenGL framebuffer and textures, but only if the size (or multiSample) has changed.
     */
    fun resize(width: Int, height: Int, multiSample: Int) {
        if (width <= 0 || height <= 0 || multiSample < 1) {
            throw IllegalArgumentException()
        }
        // Width starts at 0 and must be positive, so the first call always gets past this check;
        // later calls with unchanged settings keep the existing GL objects.
        if (width == this.width && height == this.height && multiSample == this.multiSample) {
            return
        }
        this.width = width
        this.height = height
        this.multiSample = multiSample
        log.debug("Canvas resized to $width, $height : $multiSample")
        // Old GL objects are freed before new ones are made; an intermediateFBO of 0 means none
        // exists.
        if (intermediateFBO != 0) {
            EXTFramebufferObject.glDeleteFramebuffersEXT(intermediateFBO)
        }
        intermediateTexture?.destroy()
        drawingTexture?.destroy()

        drawingTexture = VectorialTexture(width, height, null, multiSample)
        // Clearing these makes the texture getter fall back to drawingTexture and skips the
        // framebuffer delete on the next resize.
        if (multiSample == 1) {
            intermediateTexture = null
            intermediateFBO = 0
        } else {
            intermediateTexture = VectorialTexture(width, height, null)
            // The new framebuffer has the single-sample texture as colour attachment 0 and is the
            // target of the resolve blit in draw().
            intermediateFBO = EXTFramebufferObject.glGenFramebuffersEXT()
            EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, intermediateFBO)
            EXTFramebufferObject.glFramebufferTexture2DEXT(
                EXTFramebufferObject.GL_FRAMEBUFFER_EXT,
                GL30.GL_COLOR_ATTACHMENT0,
                GL11.GL_TEXTURE_2D,
                intermediateTexture!!.handle,
                0
            )
        }
    }

    /**
     * Draws (or redraws) the canvas, possibly with a different size.
     * Calls resize() for you (which only re-creates the openGL canvas if the size has changed).
     */
    fun draw(width: Int, height: Int, multiSample: Int, action: () -> Unit) {
        renderer.reportError()
        VectorialTexture.unbind()

        resize(width, height, multiSample)

        // The renderer draws into this texture only while the action runs; it is reset to null
        // once the resolve is done.
        renderer.outputTexture = drawingTexture

        GL30.glViewport(0, 0, width, height)

        try {
            action()
        } catch(e: RecursionLimitExceeded) {
            // The action runs a second time with expression logging on; exceptions from this
            // second run are not caught here.
            logExpressions("Canvas.draw() RecursionLimitExceeded redrawing with logging on") {
                action()
            }
        } catch(e: Exception) {
            // Other exceptions are logged, and the partly drawn image is kept and still resolved
            // below.
            severe("Exception thrown during Canvas.draw(). Image will be incomplete.")
            severe(e)
        }

        // If need be, copy and downsample the drawingTexture into the single-sample texture (intermediateTexture)
        if (multiSample != 1) {
            GL30.glBindFramebuffer(
                GL30.GL_READ_FRAMEBUFFER,
                renderer.outputFBO
            )
            GL30.glBindFramebuffer(
                GL30.GL_DRAW_FRAMEBUFFER,
                intermediateFBO
            )

            // Both rectangles cover the full width×height, so this is a plain sample resolve with
            // no scaling, and NEAREST filtering is enough.
            GL30.glBlitFramebuffer(
                0,0, width, height,
                0,0, width, height,
                GL11.GL_COLOR_BUFFER_BIT,
                GL11.GL_NEAREST
            )

            // Rebinds the default framebuffer for both read and draw targets.
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0)
        }

        renderer.outputTexture = null
        renderer.reportError()
    }
}
