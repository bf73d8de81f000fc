// Stand-in for the uk.co.ixrerix.glok toolkit: containers that lay out other nodes, shown as Swing panels.
package uk.co.ixrerix.glok.control

import java.awt.BorderLayout
import java.awt.Font
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.BorderFactory
import javax.swing.Box
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JSeparator
import javax.swing.SwingConstants
import uk.co.ixrerix.glok.property.property
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.follow

/**
 * A node made of one other node, inner. Subclasses add behaviour around it.
 */
open class WrappedNode<T : Node>(val inner: T) : Node() {

    override val sceneChildren get() = listOf(inner)

    override fun createComponent(): JComponent = JPanel(BorderLayout())

    override fun fillComponent(c: JComponent) {
        c.add(inner.component)
    }
}

/**
 * Up to five nodes: top, bottom, left, right, and center taking the rest.
 */
open class BorderPane : Node() {

    val topProperty by property<Node?>(null)
    var top by topProperty
    val leftProperty by property<Node?>(null)
    var left by leftProperty
    val centerProperty by property<Node?>(null)
    var center by centerProperty
    val rightProperty by property<Node?>(null)
    var right by rightProperty
    val bottomProperty by property<Node?>(null)
    var bottom by bottomProperty

    private val parts
        get() = listOf(
            top to BorderLayout.NORTH, left to BorderLayout.WEST, center to BorderLayout.CENTER,
            right to BorderLayout.EAST, bottom to BorderLayout.SOUTH
        )

    override val sceneChildren get() = parts.mapNotNull { it.first }

    override val fillsSpace get() = true

    override fun createComponent(): JComponent = JPanel(BorderLayout())

    override fun install(c: JComponent) {
        super.install(c)
        listOf(topProperty, leftProperty, centerProperty, rightProperty, bottomProperty).forEach {
            it.follow { fillComponent(c) }
        }
    }

    override fun fillComponent(c: JComponent) {
        c.removeAll()
        parts.forEach { (node, where) -> node?.let { c.add(it.component, where) } }
        c.revalidate()
        c.repaint()
    }
}

/**
 * Lays out its children in a column (vertical) or a row. Each fills the box's width (height for a
 * row); spacers, docks, scroll panes, tab panes and drawn nodes share the space left over.
 */
abstract class BoxPane internal constructor(private val vertical: Boolean) : Node() {

    override fun createComponent(): JComponent = JPanel(GridBagLayout())

    override fun fillComponent(c: JComponent) {
        c.removeAll()
        fun constraints(index: Int, grow: Boolean) = GridBagConstraints().apply {
            gridx = if (vertical) 0 else index
            gridy = if (vertical) index else 0
            weightx = if (vertical || grow) 1.0 else 0.0
            weighty = if (!vertical || grow) 1.0 else 0.0
            fill = GridBagConstraints.BOTH
        }
        children.forEachIndexed { i, child ->
            if (child is Separator) {
                (child.component as JSeparator).orientation = if (vertical) SwingConstants.HORIZONTAL else SwingConstants.VERTICAL
            }
            c.add(child.component, constraints(i, child.fillsSpace))
        }
        if (children.none { it.fillsSpace }) c.add(Box.createGlue(), constraints(children.size, true))
        c.revalidate()
        c.repaint()
    }
}

open class VBox : BoxPane(true)

open class HBox : BoxPane(false)

/**
 * Shows content with scroll bars when it does not fit.
 */
class ScrollPane(content: Node? = null) : Node() {

    val contentProperty by property(content)
    var content by contentProperty

    override val sceneChildren get() = listOfNotNull(content)

    override val fillsSpace get() = true

    override fun createComponent(): JComponent = JScrollPane()

    override fun install(c: JComponent) {
        super.install(c)
        contentProperty.follow { (c as JScrollPane).setViewportView(it?.component) }
    }

    override fun fillComponent(c: JComponent) {}
}

/**
 * A titled side panel holding content; [visible] shows or hides it.
 */
open class Dock(val title: String, content: Node) : Node() {

    val contentProperty by property(content)
    var content by contentProperty

    override val sceneChildren get() = listOf(content)

    override val fillsSpace get() = true

    override fun createComponent(): JComponent = object : JPanel(BorderLayout()) {
        override fun getPreferredSize() = super.getPreferredSize().apply { width = maxOf(width, 200) }
    }.apply { border = BorderFactory.createEtchedBorder() }

    override fun install(c: JComponent) {
        super.install(c)
        contentProperty.follow { fillComponent(c) }
    }

    override fun fillComponent(c: JComponent) {
        c.removeAll()
        c.add(JLabel(title).apply {
            font = font.deriveFont(Font.BOLD)
            border = BorderFactory.createEmptyBorder(2, 4, 2, 4)
        }, BorderLayout.NORTH)
        c.add(content.component)
        c.revalidate()
        c.repaint()
    }
}
