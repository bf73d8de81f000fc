package uk.co.ixrerix.vectorial.renderer

import java.nio.FloatBuffer

import org.joml.Matrix3f
import org.joml.Matrix3x2f
import org.joml.Matrix4f
import org.lwjgl.opengl.GL11.GL_FLOAT
import org.lwjgl.opengl.GL11.GL_TRIANGLES
import org.lwjgl.opengl.GL11.GL_TRUE
import org.lwjgl.opengl.GL20.*
import org.lwjgl.system.MemoryStack.stackPush

import uk.co.ixrerix.vectorial.core.Color
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.info
import uk.co.ixrerix.vectorial.core.severe
import uk.co.ixrerix.vectorial.core.warn

/**
 * Base for batched renderers that share one float buffer. floatsPerVertex must match the stride of
 * the attribute layout a subclass enables, e.g. 4 for enablePositionUV (16 bytes / 4).
 */
abstract class ShaderProgram(
    vertex: String,
    fragment: String,
    val floatsPerVertex: Int
) {

    /**
     * The program's handle/index
     */
    private val handle = glCreateProgram()

    /**
     * Vertices are drawn as GL_TRIANGLES, so each triangle takes three vertices' worth of floats,
     * e.g. 4 floats per vertex gives 12.
     */
    protected val floatsPerTriangle = floatsPerVertex * 3
    /**
     * Vertices reserved since the last flush. This is the count passed to glDrawArrays, so it must
     * track what was actually put into the shared buffer.
     */
    private var vertexCount = 0

    /**
     * Linking happens before the location properties below are initialised, because Kotlin runs
     * initialisers in declaration order. A failed compile or link is only logged, so the lookups
     * that follow then return -1.
     */
    init {
        var vertexShader: Shader? = null
        var fragmentShader: Shader? = null
        try {
            vertexShader = Shader(ShaderType.VERTEX_SHADER, vertex)
            fragmentShader = Shader(ShaderType.FRAGMENT_SHADER, fragment)
            glAttachShader(handle, vertexShader.handle)
            glAttachShader(handle, fragmentShader.handle)
            glLinkProgram(handle)
            checkStatus()
        } catch (e: Exception) {
            severe(e)
        } finally {
            // The shaders can be deleted once linked (or failed), since the program keeps what it
            // needs.
            vertexShader?.delete()
            fragmentShader?.delete()
        }
    }

    /**
     * A default attribute used by all ShaderPrograms.
     * Note, it isn't always enabled!.
     */
    val positionLocation = getAttributeLocation("position")

    /**
     * The attribute location of the UV coordinates, used to access a texture.
     */
    val uvLocation = getAttributeLocation("uv", false)

    /**
     * The attribute location of "u", used by [enablePositionU].
     * [uLocation] needs floatsPerVertex=3 to work (x,y,u).
     */
    val uLocation = getAttributeLocation("u", false)

    /**
     * The uniform location of the matrix describing the current view.
     */
    val viewMatrixLocation = getUniformLocation("viewMatrix")

    /**
     * The uniform location of the matrix describing the model's transformation.
     */
    val modelMatrixLocation = getUniformLocation("modelMatrix", false)

    open fun printLocations() {
        info("position : $positionLocation")
        info("uv       : $uvLocation")
        info("u        : $uLocation")

        info("")
        info("view     : $viewMatrixLocation")
        info("model    : $modelMatrixLocation")
    }

    fun use(viewMatrix: Matrix3x2f) {
        // Only one program may own the shared buffer at a time. Unusing the previous one flushes
        // its pending vertices so they are drawn with its own shader.
        val current = Renderer.currentSubRenderer
        // If we were already using the same program, then don't flush.
        // If we are switching to a new program, then we DO need to flush.
        if (current != this) {
            current?.unuse()
        }
        glUseProgram(handle)

        Renderer.currentSubRenderer = this
        setUniform(viewMatrixLocation, viewMatrix)
    }

    fun setModelMatrix(modelMatrix: Matrix3x2f?) {
        // A null model matrix falls back to the shared identity, so leftover state from a previous
        // call never applies.
        setUniform(modelMatrixLocation, modelMatrix ?: identity)
    }

    fun unuse() {
        flush()
        glUseProgram(0)
        Renderer.currentSubRenderer = null
    }

    /**
     * This should be called by any subclass that needs a position. i.e. just about all of them!
     * AFTER the glUseProgram method has been called, but before any vertices are added.
     */
    protected fun enablePosition() {
        // A stride of 0 means tightly packed, so this suits floatsPerVertex = 2 (x, y).
        vertexAttribute(positionLocation, 2, 0, 0)
        glEnableVertexAttribArray(positionLocation)
    }


    protected fun enablePositionNormal(normalLocation: Int) {
        // The layout is x, y, nx, ny: 4 floats = 16 bytes per vertex, with the normal starting 8
        // bytes (2 floats) in.
        vertexAttribute(positionLocation, 2, 16, 0)
        vertexAttribute(normalLocation, 2, 16, 8)
        glEnableVertexAttribArray(positionLocation)
        glEnableVertexAttribArray(normalLocation)
    }

    /**
     * This should be called by any subclass that needs a position and UV coordinates.
     * AFTER the glUseProgram method has been called, but before any vertices are added.
     */
    protected fun enablePositionUV() {
        vertexAttribute(positionLocation, 2, 16, 0)
        vertexAttribute(uvLocation, 2, 16, 8)
        glEnableVertexAttribArray(positionLocation)
        glEnableVertexAttribArray(uvLocation)
    }

    protected fun enablePositionU() {
        // The layout is x, y, u: 3 floats = 12 bytes per vertex, with u starting at byte 8.
        vertexAttribute(positionLocation, 2, 12, 0)
        vertexAttribute(uLocation, 1, 12, 8)
        glEnableVertexAttribArray(positionLocation)
        glEnableVertexAttribArray(uLocation)
    }

    protected fun disablePosition() {
        glDisableVertexAttribArray(positionLocation)
    }

    protected fun disablePositionNormal(normalLocation: Int) {
        glDisableVertexAttribArray(positionLocation)
        glDisableVertexAttribArray(normalLocation)
    }

    protected fun disablePositionUV() {
        glDisableVertexAttribArray(positionLocation)
        glDisableVertexAttribArray(uvLocation)
    }

    fun getAttributeLocation(name: CharSequence, warn: Boolean = true): Int {
        val result = glGetAttribLocation(handle, name)
        // A missing or optimised-away name gives -1. Optional names pass warn = false, so their
        // absence is silent.
        if (warn && result < 0) {
            warn("Attribute $name not found in ${javaClass.simpleName}")
        }
        return result
    }


    fun getUniformLocation(name: CharSequence, warn: Boolean = true): Int {
        val result = glGetUniformLocation(handle, name)
        if (warn && result < 0) {
            warn("Uniform $name not found in ${javaClass.simpleName}")
        }
        return result
    }

    /**
     * Wrapper for GL20.glEnableVertexAttribArray.
     */
    fun enableVertexAttribute(index: Int) {
        glEnableVertexAttribArray(index)
    }

    /**
     * Wrapper for GL20.glDisableVertexAttribArray.
     */
    fun disableVertexAttribute(index: Int) {
        glDisableVertexAttribArray(index)
    }

    /**
     * This *links* the index, to the currently bound buffer. So every time you add/update
     * a buffer, you need to call this too!
     */
    fun vertexAttribute(index: Int, size: Int, stride: Int, offset: Long) {
        glVertexAttribPointer(index, size, GL_FLOAT, false, stride, offset)
    }

    fun setUniform(location: Int, value: Int) {
        glUniform1i(location, value)
    }

    fun setUniform(location: Int, value: Float) {
        glUniform1f(location, value)
    }

    fun setUniform(location: Int, value: Vector2) {
        stackPush().use { stack ->
            val buffer: FloatBuffer = stack.mallocFloat(2)
            buffer.put(value.x).put(value.y)
            buffer.flip()
            glUniform2fv(location, buffer)
        }
    }

    fun setUniform(location: Int, value: Matrix4f) {
        stackPush().use { stack ->
            val buffer: FloatBuffer = stack.mallocFloat(4 * 4)
            // Writing by absolute index leaves the position at 0, so the buffer needs no flip
            // before upload.
            value.get(0, buffer)
            glUniformMatrix4fv(location, false, buffer)
        }
    }

    fun setUniform(location: Int, value: Matrix3f) {
        stackPush().use { stack ->
            val buffer: FloatBuffer = stack.mallocFloat(3 * 3)
            value.get(0, buffer)
            glUniformMatrix3fv(location, false, buffer)
        }
    }

    fun setUniform(location: Int, value: Matrix3x2f) {
        stackPush().use { stack ->
            val buffer: FloatBuffer = stack.mallocFloat(3 * 3)
            // The 3x2 affine matrix is widened to a column-major 3x3 with a bottom row of (0, 0,
            // 1), so the shader can take it as a mat3.
            buffer
                .put(value.m00).put(value.m01).put(0f)
                .put(value.m10).put(value.m11).put(0f)
                .put(value.m20).put(value.m21).put(1f)
                .flip()
            glUniformMatrix3fv(location, false, buffer)
        }
    }

    fun setUniform(location: Int, value: Color) {
        glUniform4f(location, value.red, value.green, value.blue, value.alpha)
    }

    /**
     * Assuming [Renderer.floatBuffer] is shared by ALL [ShaderProgram]s,
     * then ALL [ShaderProgram]s will need to ask how much space they need in it, and flush if there
     * isn't enough room.
     * If there is too little room, anything still in the buffer will be rendered
     * by the previous shader, before the [Renderer.floatBuffer] is filled with more data.
     * This is why [use] and [unuse] need to flush whenever the shader changes.
     */
    protected fun requiredTriangles(triangles: Int) {
        // This flushes before writing if the new triangles would not fit, then counts them. For
        // example, 2 triangles at 4 floats per vertex need 24 free floats.
        if (Renderer.floatBuffer.remaining() < triangles * floatsPerTriangle) {
            flush()
        }
        // The count is added even when nothing was flushed, so callers must then write exactly
        // this many vertices.
        vertexCount += triangles * 3
    }

    protected fun requiredVertices(vertices: Int) {
        if (Renderer.floatBuffer.remaining() < vertices * floatsPerVertex) {
            flush()
        }
        vertexCount += vertices
    }

    fun flush() {
        // An empty batch skips the upload and the draw call. The buffer is flipped for reading,
        // then cleared so it is ready for the next batch.
        if (vertexCount > 0) {
            Renderer.floatBuffer.flip()
            Renderer.vertexBuffer.bind()
            Renderer.vertexBuffer.uploadSubData(0, Renderer.floatBuffer)
            glDrawArrays(GL_TRIANGLES, 0, vertexCount)
            Renderer.floatBuffer.clear()
            vertexCount = 0
        }
    }

    fun checkStatus() {
        val status = glGetProgrami(handle, GL_LINK_STATUS)
        // GL_LINK_STATUS is GL_TRUE on success. Anything else throws with the driver's link log as
        // the message.
        if (status != GL_TRUE) {
            throw RuntimeException(glGetProgramInfoLog(handle))
        }
    }

    fun delete() {
        glDeleteProgram(handle)
    }

    override fun toString(): String {
        return javaClass.simpleName
    }

    companion object {
        val identity = Matrix3x2f()

        val white: Color = Colors.WHITE

    }

}
