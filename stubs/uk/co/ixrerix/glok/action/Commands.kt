// Stand-in for the uk.co.ixrerix.glok toolkit: commands, which give actions their behaviour and build controls for them.
package uk.co.ixrerix.glok.action

import uk.co.ixrerix.glok.control.Button
import uk.co.ixrerix.glok.control.ButtonBase
import uk.co.ixrerix.glok.control.CheckMenuItem
import uk.co.ixrerix.glok.control.Menu
import uk.co.ixrerix.glok.control.MenuItem
import uk.co.ixrerix.glok.control.RadioButton
import uk.co.ixrerix.glok.control.ToggleButton
import uk.co.ixrerix.glok.event.Key
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.glok.property.boilerplate.SimpleBooleanProperty
import uk.co.ixrerix.glok.scene.Icons
import uk.co.ixrerix.glok.scene.Node

/**
 * Gives actions what they do ([handle], [toggle], radio [choice][RadioChoices.choice]) and when they
 * are greyed out ([disable]), and builds menus, menu items and buttons that run them. Controls may be
 * built before or after the behaviour is given; they follow it either way. An action with nothing to
 * do is greyed out.
 */
class Commands(val icons: Icons) {

    /**
     * The icon size of the controls built from now on (this stand-in draws no icons).
     */
    var iconSizeProperty: ObservableValue<Int> = SimpleProperty(24)

    private val entries = LinkedHashMap<Action, Entry>()

    private class Entry {
        var handler: (() -> Unit)? = null
        var toggle: Property<Boolean>? = null
        var choose: (() -> Unit)? = null
        var condition: ObservableValue<Boolean>? = null

        /** Check items, toggle and radio buttons follow this. */
        val selectedProperty = SimpleBooleanProperty(false)
        val disabledProperty = SimpleBooleanProperty(true)

        fun refresh() {
            disabledProperty.value = (handler == null && toggle == null && choose == null) || condition?.value == true
        }
    }

    private fun entry(action: Action) = entries.getOrPut(action) { Entry() }

    /**
     * What the action does. Takes precedence over a toggle or radio choice for the same action.
     */
    fun handle(action: Action, handler: () -> Unit) = entry(action).run {
        this.handler = handler
        refresh()
    }

    /**
     * The action flips property; its check items and toggle buttons show it.
     */
    fun toggle(action: Action, property: Property<Boolean>) = entry(action).run {
        toggle = property
        selectedProperty.bindTo(property)
        refresh()
    }

    /**
     * Greys out the action's controls, and ignores its keys, while condition is true.
     */
    fun disable(action: Action, condition: ObservableValue<Boolean>) = entry(action).run {
        this.condition = condition
        condition.addListener { refresh() }
        refresh()
    }

    fun <T> radioChoices(property: Property<T>, block: RadioChoices<T>.() -> Unit) {
        RadioChoices(this, property).block()
    }

    internal fun <T> choice(action: Action, property: Property<T>, value: T) = entry(action).run {
        choose = { property.value = value }
        selectedProperty.bindTo(property.equalTo(value))
        refresh()
    }

    /**
     * Runs the action as its menu item would: false if it is greyed out or has nothing to do.
     */
    fun fire(action: Action): Boolean {
        val entry = entries[action]
        if (entry == null || entry.disabledProperty.value) return false
        val handler = entry.handler
        val toggle = entry.toggle
        when {
            handler != null -> handler()
            toggle != null -> toggle.value = !toggle.value
            else -> entry.choose?.invoke()
        }
        return true
    }

    /**
     * The first action that these keys run and that can run now.
     */
    internal fun actionFor(key: Key, control: Boolean, shift: Boolean, alt: Boolean) = entries.entries.firstOrNull {
        !it.value.disabledProperty.value && it.key.keyCombinations.any { k -> k.matches(key, control, shift, alt) }
    }?.key

    /**
     * Makes these commands' keys work while node is in a shown window.
     */
    fun attachTo(node: Node) {
        node.attachedCommands.add(this)
    }

    fun menu(action: Action, block: Menu.() -> Unit) = Menu(action.label).apply(block)

    fun subMenu(action: Action, block: Menu.() -> Unit) = menu(action, block)

    fun menuItem(action: Action) = link(MenuItem(action.label), action)

    fun checkMenuItem(action: Action) = link(CheckMenuItem(action.label), action)

    fun button(action: Action) = link(Button(action.label), action)

    fun toggleButton(action: Action) = link(ToggleButton(action.label), action)

    /**
     * A radio button for an action given a value by [radioChoices].
     */
    fun propertyRadioButton(action: Action) = link(RadioButton(action.label), action)

    private fun <B : ButtonBase> link(control: B, action: Action): B = control.apply {
        val entry = entry(action)
        tooltip = action.tooltip
        keyCombination = action.keyCombination
        onAction = { fire(action) }
        disabledProperty.bindTo(entry.disabledProperty)
        if (this is ToggleButton) selectedProperty.bindTo(entry.selectedProperty)
    }
}

/**
 * Actions that each set property to one value, for radio buttons.
 */
class RadioChoices<T> internal constructor(private val commands: Commands, val property: Property<T>) {

    fun choice(action: Action, value: T) = commands.choice(action, property, value)
}
