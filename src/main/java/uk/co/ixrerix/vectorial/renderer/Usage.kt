/*
 * Lists the OpenGL buffer usage hints, each keeping in value the GL 1.5 constant it stands for.
 */
package uk.co.ixrerix.vectorial.renderer

import org.lwjgl.opengl.GL15.GL_DYNAMIC_COPY
import org.lwjgl.opengl.GL15.GL_DYNAMIC_DRAW
import org.lwjgl.opengl.GL15.GL_DYNAMIC_READ
import org.lwjgl.opengl.GL15.GL_STATIC_COPY
import org.lwjgl.opengl.GL15.GL_STATIC_DRAW
import org.lwjgl.opengl.GL15.GL_STATIC_READ
import org.lwjgl.opengl.GL15.GL_STREAM_COPY
import org.lwjgl.opengl.GL15.GL_STREAM_DRAW
import org.lwjgl.opengl.GL15.GL_STREAM_READ

enum class Usage(val value: Int) {
    /**
     * The first word says how often the data is set and used (stream, static, dynamic), the second
     * which way it flows: draw, read or copy.
     */
    STREAM_DRAW(GL_STREAM_DRAW),
    STREAM_READ(GL_STREAM_READ),
    STREAM_COPY(GL_STREAM_COPY),
    STATIC_DRAW(GL_STATIC_DRAW),
    STATIC_READ(GL_STATIC_READ),
    STATIC_COPY(GL_STATIC_COPY),
    DYNAMIC_DRAW(GL_DYNAMIC_DRAW),
    DYNAMIC_READ(GL_DYNAMIC_READ),
    DYNAMIC_COPY(GL_DYNAMIC_COPY);
}
