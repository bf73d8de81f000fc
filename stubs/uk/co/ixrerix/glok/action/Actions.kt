// Stand-in for the uk.co.ixrerix.glok toolkit: actions, the things a user can ask for.
package uk.co.ixrerix.glok.action

import uk.co.ixrerix.glok.event.KeyCombination

/**
 * A set of actions; a program subclasses it as an object and defines its actions in it.
 */
open class Actions {

    fun define(name: String, label: String, keyCombination: KeyCombination? = null, tooltip: String? = null) =
        Action(name, label, keyCombination, tooltip)
}

/**
 * What an action is (name, label, keys, tooltip). What it does is given per [Commands].
 */
class Action(val name: String, val label: String, val keyCombination: KeyCombination?, val tooltip: String?) {

    /**
     * Whether its icon takes the theme's colour.
     */
    var tinted = false

    var iconName: String = name

    /**
     * The icon for the other state of a toggle.
     */
    var alternateIconName: String? = null

    /**
     * Further keys that also run the action.
     */
    val additionalKeyCombinations = mutableListOf<KeyCombination>()

    internal val keyCombinations get() = listOfNotNull(keyCombination) + additionalKeyCombinations

    override fun toString() = "Action($name)"
}
