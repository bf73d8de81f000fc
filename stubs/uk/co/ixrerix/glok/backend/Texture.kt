// Stand-in for the uk.co.ixrerix.glok toolkit: an OpenGL texture, as DrawnNode.draw returns it.
package uk.co.ixrerix.glok.backend

interface Texture {
    val handle: Int
    val width: Int
    val height: Int

    /**
     * Samples per pixel; 1 for a plain 2D texture.
     */
    val multiSample: Int

    fun bind()

    fun destroy()
}
