// Stand-in for the uk.co.ixrerix.glok toolkit: builder helpers.
package uk.co.ixrerix.glok.scene.dsl

import java.awt.Dimension
import javax.swing.Box
import javax.swing.JComponent
import uk.co.ixrerix.glok.control.ToolBar
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.Side

fun toolBar(side: Side = Side.TOP, block: ToolBar.() -> Unit) = ToolBar(side).apply(block)

/**
 * An empty node that takes the space left over in a menu bar, tool bar or box.
 */
fun spacer(): Node = Spacer()

class Spacer : Node() {
    override val fillsSpace get() = true
    override fun createComponent(): JComponent =
        Box.Filler(Dimension(0, 0), Dimension(0, 0), Dimension(Short.MAX_VALUE.toInt(), Short.MAX_VALUE.toInt()))
}

fun Node.style(vararg names: String) {
    styles.addAll(names)
}

fun Node.noBorder() = style(".noBorder")
