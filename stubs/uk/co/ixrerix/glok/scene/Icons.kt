// Stand-in for the uk.co.ixrerix.glok toolkit: the icons holder.
package uk.co.ixrerix.glok.scene

import uk.co.ixrerix.glok.property.ObservableValue

/**
 * Holds the program's icons. This stand-in has no art: buttons and menu items show their action's
 * label and tooltip instead.
 */
class Icons {

    /**
     * The same icons, drawn at [size] pixels and redrawn whenever it changes.
     */
    fun resizableIcons(@Suppress("UNUSED_PARAMETER") size: ObservableValue<Int>) = Icons()
}
