package uk.co.ixrerix.vectorial.renderer

import java.nio.FloatBuffer

import org.lwjgl.opengl.GL15

/**
 * An OpenGL array buffer holding the vertices that the ShaderPrograms draw.
 */
class VertexBuffer {

    val handle: Int = GL15.glGenBuffers()

    /**
     * The upload calls act on whatever is bound to GL_ARRAY_BUFFER, so bind this buffer first.
     */
    fun bind() {
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, handle)
    }

    /**
     * Allocates size bytes, leaving the contents undefined.
     */
    fun uploadData(size: Long, usage: Usage) {
        // Any earlier contents are discarded; usage is only a hint to GL.
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, size, usage.value)
    }

    /**
     * Copies data (from its position to its limit) into the buffer, offset bytes in.
     */
    fun uploadSubData(offset: Long, data: FloatBuffer) {
        GL15.glBufferSubData(GL15.GL_ARRAY_BUFFER, offset, data)
    }

    fun delete() {
        GL15.glDeleteBuffers(handle)
    }
}
