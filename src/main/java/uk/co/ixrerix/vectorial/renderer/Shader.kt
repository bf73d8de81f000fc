package uk.co.ixrerix.vectorial.renderer

import java.io.File
import java.io.InputStream

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20

class Shader(type: ShaderType, source: CharSequence) {

    val handle: Int = GL20.glCreateShader(type.value)

    init {
        GL20.glShaderSource(handle, source)
        GL20.glCompileShader(handle)

        // A failed compile deletes the shader, since no caller gets its handle, then throws with
        // the driver's info log as the message.
        if (GL20.glGetShaderi(handle, GL20.GL_COMPILE_STATUS) != GL11.GL_TRUE) {
            val log = GL20.glGetShaderInfoLog(handle)
            delete()
            throw RuntimeException(log)
        }
    }

    fun delete() {
        GL20.glDeleteShader(handle)
    }

    companion object {

        fun load(type: ShaderType, file: File): Shader {
            val source: String = file.readText()
            return Shader(type, source)
        }

        fun load(type: ShaderType, input: InputStream): Shader {
            // use closes the reader, which also closes the given stream.
            val source: String = input.bufferedReader().use { it.readText() }
            return Shader(type, source)
        }

    }
}
