// Stand-in for the uk.co.ixrerix.glok toolkit: labels, buttons and fields, shown as Swing components.
package uk.co.ixrerix.glok.control

import java.awt.event.FocusAdapter
import java.awt.event.FocusEvent
import javax.swing.AbstractButton
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JRadioButton
import javax.swing.JTextField
import javax.swing.JToggleButton
import uk.co.ixrerix.glok.event.KeyCombination
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.glok.property.boilerplate.stringProperty
import uk.co.ixrerix.glok.property.property
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.scene.follow

/**
 * A node showing a line of text.
 */
abstract class Labelled(text: String) : Node() {

    val textProperty by stringProperty(text)
    var text by textProperty

    var tooltip: String? = null

    override fun install(c: JComponent) {
        super.install(c)
        c.toolTipText = tooltip
        textProperty.follow {
            when (c) {
                is JLabel -> c.text = it
                is AbstractButton -> c.text = it
            }
        }
    }
}

class Label(text: String) : Labelled(text) {
    override fun createComponent(): JComponent = JLabel(text)
}

/**
 * A labelled node that the user presses: a button or a menu item.
 */
abstract class ButtonBase(text: String) : Labelled(text) {

    var onAction: (() -> Unit)? = null

    /**
     * Shown as a menu item's accelerator, or in a button's tooltip. The stage's key dispatcher, not
     * the control, runs the key.
     */
    var keyCombination: KeyCombination? = null

    override fun install(c: JComponent) {
        super.install(c)
        if (c !is javax.swing.JMenuItem) {
            keyCombination?.let { c.toolTipText = listOfNotNull(tooltip, "($it)").joinToString(" ") }
        }
        (c as AbstractButton).addActionListener { pressed(c) }
    }

    protected open fun pressed(button: AbstractButton) {
        onAction?.invoke()
    }
}

open class Button(text: String) : ButtonBase(text) {
    override fun createComponent(): JComponent = JButton(text)
}

/**
 * A button that stays in or out. Pressing it sets [selected] (unless bound), runs onAction, then
 * shows [selected] again.
 */
open class ToggleButton(text: String) : ButtonBase(text) {

    val selectedProperty by booleanProperty(false)
    var selected by selectedProperty

    override fun createComponent(): JComponent = JToggleButton(text)

    override fun install(c: JComponent) {
        super.install(c)
        selectedProperty.follow { (c as AbstractButton).isSelected = it }
    }

    override fun pressed(button: AbstractButton) {
        if (!selectedProperty.isBound()) selected = button.isSelected
        super.pressed(button)
        button.isSelected = selected
    }
}

class RadioButton(text: String) : ToggleButton(text) {
    override fun createComponent(): JComponent = JRadioButton(text)
}

class CheckBox(text: String) : ToggleButton(text) {
    override fun createComponent(): JComponent = JCheckBox(text)
}

/**
 * A one line text field; [text] changes when the user presses Enter or leaves the field.
 */
class TextField(text: String = "") : Node() {

    val textProperty by stringProperty(text)
    var text by textProperty

    override fun createComponent(): JComponent = JTextField(text, 10)

    override fun install(c: JComponent) {
        super.install(c)
        val field = c as JTextField
        textProperty.follow { if (field.text != it) field.text = it }
        field.addActionListener { text = field.text }
        field.addFocusListener(object : FocusAdapter() {
            override fun focusLost(e: FocusEvent) {
                text = field.text
            }
        })
    }
}

/**
 * A drop-down list to choose one of items (shown by toString).
 */
class ChoiceBox<T>(val items: List<T>) : Node() {

    val valueProperty by property<T?>(null)
    var value by valueProperty

    override fun createComponent(): JComponent = JComboBox(items.toTypedArray<Any?>())

    override fun install(c: JComponent) {
        super.install(c)
        val box = c as JComboBox<*>
        valueProperty.follow { if (box.selectedItem != it) box.selectedItem = it }
        @Suppress("UNCHECKED_CAST")
        box.addActionListener { value = box.selectedItem as T? }
    }

    // The combo box's own parts (its arrow button) are its children: leave them.
    override fun fillComponent(c: JComponent) {}
}
