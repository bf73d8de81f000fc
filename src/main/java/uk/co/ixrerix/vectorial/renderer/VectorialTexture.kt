package uk.co.ixrerix.vectorial.renderer

import java.nio.ByteBuffer

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL12
import org.lwjgl.opengl.GL32

import uk.co.ixrerix.glok.backend.Texture

/**
 * An RGBA texture, which Canvas draws into. With multiSample above 1 it is a
 * GL_TEXTURE_2D_MULTISAMPLE texture, which can only be drawn into and then resolved (blitted) into
 * a single-sample one; pixels is then ignored.
 */
class VectorialTexture(
    override val width: Int,
    override val height: Int,
    pixels: ByteBuffer?,
    override val multiSample: Int = 1
) : Texture {

    override val handle: Int = GL11.glGenTextures()

    /**
     * The target fixes how every later bind and upload reaches this texture.
     */
    private val target = if (multiSample == 1) GL11.GL_TEXTURE_2D else GL32.GL_TEXTURE_2D_MULTISAMPLE

    init {
        bind()
        // Filtering, wrap modes and initial pixels apply only to single-sample textures.
        if (multiSample == 1) {
            GL11.glTexParameteri(target, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR)
            GL11.glTexParameteri(target, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR)
            GL11.glTexParameteri(target, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE)
            GL11.glTexParameteri(target, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE)
            // With null pixels GL allocates the storage and leaves its contents undefined.
            GL11.glTexImage2D(
                target, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels
            )
        } else {
            // true keeps the same sample positions in every pixel.
            GL32.glTexImage2DMultisample(target, multiSample, GL11.GL_RGBA8, width, height, true)
        }
        // Creation leaves nothing bound on this target.
        GL11.glBindTexture(target, 0)
    }

    override fun bind() {
        GL11.glBindTexture(target, handle)
    }

    override fun destroy() {
        GL11.glDeleteTextures(handle)
    }

    companion object {
        /**
         * Leaves no 2D texture bound.
         */
        fun unbind() {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0)
        }
    }
}
