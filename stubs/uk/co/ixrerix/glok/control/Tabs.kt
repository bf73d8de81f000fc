// Stand-in for the uk.co.ixrerix.glok toolkit: tabs and the tab pane, shown as a Swing JTabbedPane.
package uk.co.ixrerix.glok.control

import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JTabbedPane
import uk.co.ixrerix.glok.collections.ObservableList
import uk.co.ixrerix.glok.property.boilerplate.stringProperty
import uk.co.ixrerix.glok.property.property
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.follow
import uk.co.ixrerix.glok.scene.onEdt

/**
 * One page of a [TabPane]: a title and the content shown while it is selected.
 */
open class Tab(text: String) : Node() {

    val textProperty by stringProperty(text)
    var text by textProperty

    val contentProperty by property<Node?>(null)
    var content by contentProperty

    override val sceneChildren get() = listOfNotNull(content)

    override fun createComponent(): JComponent = JPanel(BorderLayout())

    override fun install(c: JComponent) {
        super.install(c)
        contentProperty.follow { fillComponent(c) }
        textProperty.follow { text ->
            (c.parent as? JTabbedPane)?.let { pane ->
                pane.indexOfComponent(c).takeIf { it >= 0 }?.let { pane.setTitleAt(it, text) }
            }
        }
    }

    override fun fillComponent(c: JComponent) {
        c.removeAll()
        content?.let { c.add(it.component) }
        c.revalidate()
        c.repaint()
    }
}

/**
 * Tabs, one shown at a time. When the selected tab is removed, the first tab is selected.
 */
open class TabPane : Node() {

    val tabs = ObservableList<Tab>()

    val selectedTabProperty by property<Tab?>(null)
    var selectedTab by selectedTabProperty

    private var filling = false

    init {
        tabs.addChangeListener {
            if (selectedTab !in tabs) selectedTab = tabs.firstOrNull()
        }
    }

    override val sceneChildren get() = tabs

    override val fillsSpace get() = true

    override fun createComponent(): JComponent = JTabbedPane()

    override fun install(c: JComponent) {
        super.install(c)
        val pane = c as JTabbedPane
        tabs.addChangeListener { onEdt { fillComponent(c) } }
        pane.addChangeListener {
            if (!filling) tabs.getOrNull(pane.selectedIndex)?.let { selectedTab = it }
        }
        selectedTabProperty.follow { select(pane) }
    }

    override fun fillComponent(c: JComponent) {
        val pane = c as JTabbedPane
        filling = true
        try {
            pane.removeAll()
            tabs.forEach { pane.addTab(it.text, it.component) }
        } finally {
            filling = false
        }
        select(pane)
    }

    private fun select(pane: JTabbedPane) {
        val index = tabs.indexOf(selectedTab)
        if (index >= 0 && index < pane.tabCount && pane.selectedIndex != index) pane.selectedIndex = index
    }
}
