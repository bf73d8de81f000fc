// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.util

/**
 * The toolkit's logger. Debug messages are printed only when the system property glok.debug is set.
 */
object log {
    private val debugOn = System.getProperty("glok.debug") != null

    fun debug(message: String) {
        if (debugOn) System.err.println("DEBUG $message")
    }
}
