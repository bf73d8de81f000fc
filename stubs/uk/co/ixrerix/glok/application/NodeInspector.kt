// Stand-in for the uk.co.ixrerix.glok toolkit: a window listing a stage's nodes.
package uk.co.ixrerix.glok.application

import java.awt.Font
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.JFrame
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.WindowConstants
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.onEdt

/**
 * The stage's node tree (class and id, indented), refreshed each time the window is shown or
 * activated. [visible] shows or hides it; closing the window clears it.
 */
class NodeInspector(val stage: Stage) {

    val visibleProperty by booleanProperty(false)
    var visible by visibleProperty

    private val text by lazy { JTextArea(30, 50).apply { isEditable = false; font = Font(Font.MONOSPACED, Font.PLAIN, font.size) } }

    private val frame by lazy {
        JFrame("Node Inspector").apply {
            defaultCloseOperation = WindowConstants.DO_NOTHING_ON_CLOSE
            contentPane = JScrollPane(text)
            addWindowListener(object : WindowAdapter() {
                override fun windowClosing(e: WindowEvent) {
                    visible = false
                }

                override fun windowActivated(e: WindowEvent) = refresh()
            })
            pack()
        }
    }

    init {
        // The window is made on first use, so that a hidden inspector needs no display.
        visibleProperty.addChangeListener { _, _, show ->
            onEdt {
                if (show) refresh()
                frame.isVisible = show
            }
        }
    }

    private fun refresh() {
        text.text = dumpScene(stage.root)
        text.caretPosition = 0
    }
}

/**
 * The node tree below node, one node a line: class, #id, and (hidden) when not visible.
 */
fun dumpScene(node: Node): String = buildString { dump(node, 0) }

private fun StringBuilder.dump(node: Node, depth: Int) {
    append("  ".repeat(depth)).append(node.javaClass.simpleName.ifEmpty { node.javaClass.name.substringAfterLast('.') })
    if (node.id.isNotEmpty()) append(" #").append(node.id)
    if (!node.visible) append(" (hidden)")
    append('\n')
    node.sceneChildren.forEach { dump(it, depth + 1) }
}
