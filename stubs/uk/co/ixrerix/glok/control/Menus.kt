// Stand-in for the uk.co.ixrerix.glok toolkit: menu bar, menus, menu items and separators, shown as Swing components.
package uk.co.ixrerix.glok.control

import java.awt.event.KeyEvent
import javax.swing.JCheckBoxMenuItem
import javax.swing.JComponent
import javax.swing.JMenu
import javax.swing.JMenuBar
import javax.swing.JMenuItem
import javax.swing.JSeparator
import javax.swing.KeyStroke
import uk.co.ixrerix.glok.scene.Node

open class MenuBar : Node() {
    override fun createComponent(): JComponent = JMenuBar()
}

open class Menu(text: String) : Labelled(text) {

    override fun createComponent(): JComponent = JMenu(text)

    override fun fillComponent(c: JComponent) {
        val menu = c as JMenu
        menu.removeAll()
        children.forEach { if (it is Separator) menu.addSeparator() else menu.add(it.component) }
    }
}

open class MenuItem(text: String) : ButtonBase(text) {

    override fun createComponent(): JComponent = object : JMenuItem(text) {
        override fun processKeyBinding(ks: KeyStroke, e: KeyEvent, condition: Int, pressed: Boolean) =
            keyless(condition) && super.processKeyBinding(ks, e, condition, pressed)
    }.apply { accelerator = keyCombination?.keyStroke }
}

open class CheckMenuItem(text: String) : ToggleButton(text) {

    override fun createComponent(): JComponent = object : JCheckBoxMenuItem(text) {
        override fun processKeyBinding(ks: KeyStroke, e: KeyEvent, condition: Int, pressed: Boolean) =
            keyless(condition) && super.processKeyBinding(ks, e, condition, pressed)
    }.apply { accelerator = keyCombination?.keyStroke }
}

/**
 * Menu items show their accelerator but leave the key to the stage's dispatcher, which knows
 * whether the action can run.
 */
private fun keyless(condition: Int) = condition != JComponent.WHEN_IN_FOCUSED_WINDOW

/**
 * A line between items of a menu, tool bar or box.
 */
class Separator : Node() {
    override fun createComponent(): JComponent = JSeparator()
}
