// Stand-in for the uk.co.ixrerix.glok toolkit: starting a program.
package uk.co.ixrerix.glok.application

import javax.swing.SwingUtilities
import uk.co.ixrerix.glok.backend.GLContext

/**
 * Runs block on the Swing event thread, once the OpenGL context is current there.
 */
fun launch(block: () -> Unit) = SwingUtilities.invokeLater {
    GLContext.ensure()
    block()
}
