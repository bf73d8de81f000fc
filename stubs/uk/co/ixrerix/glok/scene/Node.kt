// Stand-in for the uk.co.ixrerix.glok toolkit: the base of every part of a window, shown through Swing.
package uk.co.ixrerix.glok.scene

import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.SwingUtilities
import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.collections.ObservableList
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty

/**
 * A part of a window. Each node makes one Swing component, the first time a window shows it, and
 * from then on keeps the component in step with its properties and its children.
 */
open class Node {

    var id: String = ""

    val visibleProperty by booleanProperty(true)
    var visible by visibleProperty

    /**
     * Greys the node out (buttons and menu items stop reacting).
     */
    val disabledProperty by booleanProperty(false)
    var disabled by disabledProperty

    val children = ObservableList<Node>()

    /**
     * Style class names, such as ".secondary". This stand-in only reads ".noBorder".
     */
    val styles = mutableSetOf<String>()

    /**
     * Commands whose keys work while this node is in a shown window (see [Commands.attachTo]).
     */
    internal val attachedCommands = mutableListOf<Commands>()

    /**
     * `+ node` inside a builder block adds node to this node's children.
     */
    operator fun Node.unaryPlus() {
        this@Node.children.add(this)
    }

    /**
     * The nodes directly below this one in the scene: its children, or a container's parts.
     */
    open val sceneChildren: List<Node> get() = children

    /**
     * Whether a VBox or HBox gives this node the space left over.
     */
    internal open val fillsSpace: Boolean get() = false

    private var swing: JComponent? = null

    /**
     * This node's Swing component, made on first use. Use it on the Swing thread only.
     */
    internal val component: JComponent
        get() = swing ?: createComponent().also {
            swing = it
            install(it)
        }

    protected open fun createComponent(): JComponent = JPanel()

    /**
     * Keeps the new component in step with this node's properties.
     */
    protected open fun install(c: JComponent) {
        visibleProperty.follow { c.isVisible = it }
        disabledProperty.follow { c.isEnabled = !it }
        children.addChangeListener { onEdt { fillComponent(c) } }
        fillComponent(c)
    }

    /**
     * Puts the components of the nodes below into c, replacing what was there.
     */
    protected open fun fillComponent(c: JComponent) {
        c.removeAll()
        children.forEach { c.add(it.component) }
        c.revalidate()
        c.repaint()
    }
}

/**
 * This node and every node below it, depth first.
 */
internal fun Node.descendants(): Sequence<Node> = sequence {
    yield(this@descendants)
    sceneChildren.forEach { yieldAll(it.descendants()) }
}

/**
 * Runs block on the Swing event thread: now if this is that thread, else soon.
 */
internal fun onEdt(block: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) block() else SwingUtilities.invokeLater(block)
}

/**
 * Applies the value now, and again (on the Swing thread) every time it changes.
 */
internal fun <T> ObservableValue<T>.follow(apply: (T) -> Unit) {
    onEdt { apply(value) }
    addChangeListener { _, _, new -> onEdt { apply(new) } }
}
