/*
 * Draws 2D vector shapes and simple primitives with OpenGL through one flat-colour shader program,
 * onto the screen or onto a texture attached to a framebuffer. Constructing it registers the
 * single global instance and sizes a shared vertex buffer to match a shared native float buffer.
 * Each draw call binds the program with the current view matrix, sets the colour and optional
 * model matrix, draws, then unbinds. beginView sets the view matrix after resetting GL state, and
 * drawLayer and drawShape walk layers and groups recursively, filling each geometry shape before
 * stroking it.
 */
package uk.co.ixrerix.vectorial.renderer

import java.nio.FloatBuffer

import org.joml.Matrix3x2f
import org.lwjgl.opengl.EXTFramebufferObject
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL32
import org.lwjgl.system.MemoryUtil

import uk.co.ixrerix.vectorial.core.Color
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.severe
import uk.co.ixrerix.vectorial.core.shape.GeometryShape
import uk.co.ixrerix.vectorial.core.shape.Group
import uk.co.ixrerix.vectorial.core.shape.Shape

/**
 * Set by the Renderer constructor, so reading it before one is built throws.
 */
lateinit var renderer: Renderer

class Renderer {

    /**
     * Changed in place by beginView, so each draw call reads whatever view was last set.
     */
    val viewMatrix = Matrix3x2f()

    private val flatColorProgram = FlatColorProgram()

    /**
     * Every program listed here is deleted by delete.
     */
    private val subs = listOf(flatColorProgram)

    /**
     * Zero means no framebuffer is owned and drawing goes to the screen.
     */
    var outputFBO: Int = 0
        private set

    var outputTexture: VectorialTexture? = null
        set(v) {
            // Assigning the texture already set does nothing; otherwise reset runs before the
            // framebuffer binding changes.
            if (field != v) {
                reset()

                if (v == null) {
                    // Just use the screen.
                    EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, 0)

                    if (outputFBO != 0) {
                        EXTFramebufferObject.glDeleteFramebuffersEXT(outputFBO)
                        outputFBO = 0
                    }

                } else {
                    // A framebuffer already owned is reused, and only its attachment changes.
                    if (outputFBO == 0) outputFBO = EXTFramebufferObject.glGenFramebuffersEXT()

                    EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, outputFBO)

                    // The attachment target follows the sample count, for example multiSample 1
                    // gives GL_TEXTURE_2D and 4 gives GL_TEXTURE_2D_MULTISAMPLE.
                    EXTFramebufferObject.glFramebufferTexture2DEXT(
                        EXTFramebufferObject.GL_FRAMEBUFFER_EXT,
                        EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT,
                        if (v.multiSample == 1) GL11.GL_TEXTURE_2D else GL32.GL_TEXTURE_2D_MULTISAMPLE,
                        v.handle,
                        0
                    )
                }
                field = v

            }
        }

    /**
     * Limits stack traces to the first shape failure after construction; later failures print only
     * a one-line message.
     */
    private var noPriorErrors = false

    init {
        // A second construction throws, so only one instance ever exists.
        if (::renderer.isInitialized) {
            throw RuntimeException("Renderer has already been initialised")
        }
        renderer = this

        vertexBuffer = VertexBuffer()
        vertexBuffer.bind()
        // The size matches floatBuffer: 40960 floats × 4 bytes = 163840 bytes.
        vertexBuffer.uploadData((floatBuffer.capacity() * Float.SIZE_BYTES).toLong(), Usage.DYNAMIC_DRAW)

        noPriorErrors = true
    }

    /**
     * Reads one GL error flag per call, logging it and returning true only when it is set.
     */
    fun reportError(): Boolean {
        val error = GL11.glGetError()
        if (error != GL11.GL_NO_ERROR) {
            severe("GL Error $error")
            return true
        }
        return false
    }

    /**
     * Rebinds the shared vertex buffer, unbinds whichever program is current, and restores
     * standard alpha blending.
     */
    fun reset() {
        vertexBuffer.bind()
        currentSubRenderer?.unuse()
        currentSubRenderer = null

        GL11.glEnable(GL11.GL_BLEND)
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
    }

    fun clear(color: Color) {
        GL11.glClearColor(color.red, color.green, color.blue, color.alpha)
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT)
    }

    fun view(left: Float, top: Float, right: Float, bottom: Float, block: () -> Unit) {
        beginView(left, top, right, bottom)
        block()
        endView()
    }

    fun beginView(viewMatrix: Matrix3x2f) {
        reset()
        this.viewMatrix.set(viewMatrix)
    }

    /**
     * For left 0, right 800, top 0, bottom 600: sx = 0.0025, sy ≈ 0.00333, tx = -1, ty = -1, so
     * (0,0) maps to (-1,-1) and (800,600) to (1,1).
     */
    fun beginView(left: Float, top: Float, right: Float, bottom: Float) {

        reset()

        // Create a matrix which results in left = -1 and right = 1
        val sx = 2f / (right - left)

        // top = -1 and bottom = 1
        val sy = 2f / (bottom - top)

        // Offset the mid point to 0
        val tx = -(right + left) / (right - left)
        val ty = -(top + bottom) / (bottom - top)

        // The arguments give scale on the diagonal and translation in the last column.
        viewMatrix.set(sx, 0f, 0f, sy, tx, ty)
    }

    fun endView() {
        reset()
    }

    fun fillTriangles(vertices: List<Vector2>, color: Color, modelMatrix: Matrix3x2f? = null) {
        with(flatColorProgram) {
            use(viewMatrix)
            setup(color, modelMatrix)
            draw(vertices)
            unuse()
        }
    }

    fun fillRect(rect: Rect, color: Color, modelMatrix: Matrix3x2f? = null) {
        with(flatColorProgram) {
            use(viewMatrix)
            setup(color, modelMatrix)
            fillRect(rect)
            unuse()
        }
    }

    fun strokeRect(rect: Rect, thickness: Float, color: Color, modelMatrix: Matrix3x2f? = null) {
        with(flatColorProgram) {
            use(viewMatrix)
            setup(color, modelMatrix)
            strokeRect(rect, thickness)
            unuse()
        }
    }

    fun line(from: Vector2, to: Vector2, thickness: Float, color: Color, modelMatrix: Matrix3x2f? = null) {
        with(flatColorProgram) {
            use(viewMatrix)
            setup(color, modelMatrix)
            drawLine(from, to, thickness)
            unuse()
        }
    }

    fun stroke(shape: GeometryShape, modelMatrix: Matrix3x2f? = null) {
        with(flatColorProgram) {
            use(viewMatrix)
            setup(shape.style.stroke(), modelMatrix)
            draw(shape.strokeMesh.points)
            unuse()
        }
    }

    fun fill(shape: GeometryShape, modelMatrix: Matrix3x2f? = null) {

        // A shape with no fill triangles returns before the program is bound; stroke has no such
        // check.
        if (shape.fillMesh.points.isEmpty()) return

        with(flatColorProgram) {
            use(viewMatrix)
            setup(shape.style.fill(), modelMatrix)
            draw(shape.fillMesh.points)
            unuse()
        }
    }

    /**
     * Shapes that are neither Group nor GeometryShape draw nothing, and an exception is caught per
     * shape so its siblings still draw.
     */
    fun drawShape(shape: Shape) {
        try {
            when (shape) {
                is Group -> {
                    shape.shapes.forEach { s ->
                        drawShape(s)
                    }
                }
                is GeometryShape -> {
                    fill(shape)
                    stroke(shape)
                }
            }
        } catch (e: Exception) {
            println("Failed to render shape $shape : $e")
            if (noPriorErrors) {
                e.printStackTrace()
                noPriorErrors = false
            }
        }
    }

    fun drawLayer(layer: Layer) {
        // A hidden layer also hides all its child layers; its own shapes draw before its children,
        // so children land on top.
        if (!layer.isVisible) return

        layer.shapes.forEach { shape ->
            drawShape(shape)
        }
        layer.layers.forEach { child ->
            drawLayer(child)
        }
    }

    private fun delete() {
        subs.forEach { it.delete() }
        MemoryUtil.memFree(floatBuffer)
        vertexBuffer.delete()
    }

    companion object {

        /**
         * The program that reset unbinds; null when none is bound.
         */
        internal var currentSubRenderer: ShaderProgram? = null

        /**
         * Native memory outside the garbage collector, freed only by delete.
         */
        internal var floatBuffer: FloatBuffer = MemoryUtil.memAllocFloat(40960)

        lateinit var vertexBuffer: VertexBuffer

    }

}
