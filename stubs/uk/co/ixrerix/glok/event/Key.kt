// Stand-in for the uk.co.ixrerix.glok toolkit: keys and key combinations.
package uk.co.ixrerix.glok.event

import java.awt.event.InputEvent
import java.awt.event.KeyEvent
import javax.swing.KeyStroke

enum class Key {
    A, B, C, D, E, G, L, M, N, O, Q, R, S, U, V, W, X, Y, Z,
    DIGIT_0, DIGIT_3, DIGIT_8, F4, ESCAPE, DELETE, EQUALS, MINUS,

    /** The key beside the left Shift on ISO keyboards (`<` `>` on many layouts). */
    WORLD_1;

    /**
     * Swing's key code for this key.
     */
    internal val awtCode: Int = when {
        name == "WORLD_1" -> KeyEvent.VK_LESS
        name.startsWith("DIGIT_") -> KeyEvent.VK_0 + (name.last() - '0')
        else -> KeyEvent::class.java.getField("VK_$name").getInt(null)
    }

    fun noMods() = KeyCombination(this)
    fun control() = KeyCombination(this, control = true)
    fun shift() = KeyCombination(this, shift = true)
    fun alt() = KeyCombination(this, alt = true)

    /**
     * Matches with or without Shift, e.g. EQUALS gives both `=` and `+`.
     */
    fun maybeShift() = KeyCombination(this, maybeShift = true)

    companion object {
        /**
         * The key (and whether it implies Shift) of a Swing key code, or null for keys not listed.
         */
        internal fun fromAwt(code: Int): Pair<Key, Boolean>? = when (code) {
            KeyEvent.VK_PLUS, KeyEvent.VK_ADD -> EQUALS to true
            KeyEvent.VK_SUBTRACT -> MINUS to false
            KeyEvent.VK_ASTERISK -> DIGIT_8 to true
            else -> entries.firstOrNull { it.awtCode == code }?.let { it to false }
        }
    }
}

data class KeyCombination(
    val key: Key,
    val control: Boolean = false,
    val shift: Boolean = false,
    val alt: Boolean = false,
    val maybeShift: Boolean = false
) {
    fun control() = copy(control = true)
    fun shift() = copy(shift = true, maybeShift = false)
    fun alt() = copy(alt = true)

    fun matches(key: Key, control: Boolean, shift: Boolean, alt: Boolean) =
        key == this.key && control == this.control && alt == this.alt && (maybeShift || shift == this.shift)

    /**
     * For a menu item's accelerator text.
     */
    internal val keyStroke: KeyStroke
        get() = KeyStroke.getKeyStroke(
            key.awtCode,
            (if (control) InputEvent.CTRL_DOWN_MASK else 0) or (if (shift) InputEvent.SHIFT_DOWN_MASK else 0) or
                (if (alt) InputEvent.ALT_DOWN_MASK else 0)
        )

    override fun toString() = listOfNotNull(
        "Ctrl".takeIf { control }, "Alt".takeIf { alt }, "Shift".takeIf { shift }, KeyEvent.getKeyText(key.awtCode)
    ).joinToString("+")
}
