// Stand-in for the uk.co.ixrerix.glok toolkit: a tool bar, shown as a Swing JToolBar.
package uk.co.ixrerix.glok.control

import javax.swing.BorderFactory
import javax.swing.JComponent
import javax.swing.JToolBar
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.Side

/**
 * A row of buttons; a column when it sits on the LEFT or RIGHT side.
 */
open class ToolBar(val side: Side = Side.TOP) : Node() {

    override fun createComponent(): JComponent =
        JToolBar(if (side == Side.LEFT || side == Side.RIGHT) JToolBar.VERTICAL else JToolBar.HORIZONTAL).apply {
            isFloatable = false
            if (".noBorder" in styles) border = BorderFactory.createEmptyBorder()
        }

    override fun fillComponent(c: JComponent) {
        val bar = c as JToolBar
        bar.removeAll()
        children.forEach { if (it is Separator) bar.addSeparator() else bar.add(it.component) }
        bar.revalidate()
        bar.repaint()
    }
}
