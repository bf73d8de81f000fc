// Stand-in for the uk.co.ixrerix.glok toolkit: the OpenGL context, from a hidden GLFW window.
package uk.co.ixrerix.glok.backend

import org.lwjgl.glfw.GLFW
import org.lwjgl.glfw.GLFWErrorCallback
import org.lwjgl.opengl.GL
import org.lwjgl.opengl.GLCapabilities
import org.lwjgl.system.MemoryUtil.NULL

/**
 * The one OpenGL context. Every GL call must run on the thread that called [ensure] last (the Swing
 * event thread in a running program).
 */
object GLContext {

    private var window = NULL

    private var capabilities: GLCapabilities? = null

    /**
     * Makes the context current on this thread, creating it (a hidden 1 x 1 GLFW window) on the
     * first call.
     */
    @Synchronized
    fun ensure() {
        if (window == NULL) {
            GLFWErrorCallback.createPrint(System.err).set()
            check(GLFW.glfwInit()) { "Unable to initialise GLFW" }
            GLFW.glfwDefaultWindowHints()
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE)
            window = GLFW.glfwCreateWindow(1, 1, "OpenGL", NULL, NULL)
            check(window != NULL) { "Unable to create the OpenGL window" }
        }
        if (GLFW.glfwGetCurrentContext() != window) {
            GLFW.glfwMakeContextCurrent(window)
            capabilities?.let { GL.setCapabilities(it) } ?: run { capabilities = GL.createCapabilities() }
        }
    }
}
