// Stand-in for the uk.co.ixrerix.glok toolkit: a window, shown as a Swing JFrame.
package uk.co.ixrerix.glok.application

import java.awt.KeyEventDispatcher
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.KeyEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.JFrame
import javax.swing.SwingUtilities
import javax.swing.WindowConstants
import javax.swing.text.JTextComponent
import uk.co.ixrerix.glok.event.Key
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.descendants
import uk.co.ixrerix.glok.scene.onEdt
import uk.co.ixrerix.glok.theme.Tantalum

/**
 * A window showing root. Its keys go to the commands attached to its nodes (see [dispatchKey]).
 */
class Stage(title: String) {

    var title = title
        set(v) {
            field = v
            frame?.let { onEdt { it.title = v } }
        }

    var root: Node = Node()
        set(v) {
            field = v
            frame?.let {
                onEdt {
                    it.contentPane = v.component
                    it.revalidate()
                }
            }
        }

    /**
     * The window's size, used by show(); follows the window while it is shown and not maximised.
     */
    var width = 800f
    var height = 600f
    var maximised = false

    /**
     * Runs when the user closes the window; by default it closes the stage.
     */
    var onCloseRequested: () -> Unit = { close() }

    private var frame: JFrame? = null

    private val keyDispatcher = KeyEventDispatcher { keyPressed(it) }

    fun show() = onEdt {
        Tantalum.restyle()
        val f = frame ?: JFrame(title).also { f ->
            frame = f
            f.defaultCloseOperation = WindowConstants.DO_NOTHING_ON_CLOSE
            f.contentPane = root.component
            f.setSize(width.toInt(), height.toInt())
            f.setLocationRelativeTo(null)
            if (maximised) f.extendedState = JFrame.MAXIMIZED_BOTH
            f.addWindowListener(object : WindowAdapter() {
                override fun windowClosing(e: WindowEvent) = onCloseRequested()
            })
            f.addWindowStateListener { maximised = it.newState and JFrame.MAXIMIZED_BOTH != 0 }
            f.addComponentListener(object : ComponentAdapter() {
                override fun componentResized(e: ComponentEvent) {
                    if (f.extendedState and JFrame.MAXIMIZED_BOTH == 0) {
                        width = f.width.toFloat()
                        height = f.height.toFloat()
                    }
                }
            })
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDispatcher)
        }
        f.isVisible = true
    }

    fun close() = onEdt {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher)
        frame?.dispose()
        frame = null
    }

    /**
     * Runs the first action that these keys run, looking through the commands attached to root and
     * the nodes below it, depth first. False if none ran.
     */
    fun dispatchKey(key: Key, control: Boolean, shift: Boolean, alt: Boolean): Boolean {
        for (node in root.descendants()) {
            for (commands in node.attachedCommands) {
                val action = commands.actionFor(key, control, shift, alt) ?: continue
                return commands.fire(action)
            }
        }
        return false
    }

    /**
     * Key presses in this window, except plain typing in a text field.
     */
    private fun keyPressed(e: KeyEvent): Boolean {
        val window = e.component as? Window ?: SwingUtilities.getWindowAncestor(e.component)
        if (e.id != KeyEvent.KEY_PRESSED || window == null || window !== frame) return false
        if (e.component is JTextComponent && !e.isControlDown && !e.isAltDown) return false
        val (key, shifted) = Key.fromAwt(e.keyCode) ?: return false
        return dispatchKey(key, e.isControlDown, e.isShiftDown || shifted, e.isAltDown).also { if (it) e.consume() }
    }
}
