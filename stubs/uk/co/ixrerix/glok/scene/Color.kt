// Stand-in for the uk.co.ixrerix.glok toolkit: a colour with float components in 0..1.
package uk.co.ixrerix.glok.scene

data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float = 1f) {

    /** The same colour for Swing. */
    internal fun toAwt() = java.awt.Color(red.coerceIn(0f, 1f), green.coerceIn(0f, 1f), blue.coerceIn(0f, 1f), alpha.coerceIn(0f, 1f))

    companion object {
        val WHITE = Color(1f, 1f, 1f)
    }
}
