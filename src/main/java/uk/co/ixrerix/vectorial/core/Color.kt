package uk.co.ixrerix.vectorial.core

/**
 * A colour with components from 0 to 1.
 */
data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float = 1f) {

    /**
     * Always 8 hex digits, e.g. opaque red gives "#ff0000ff". [Colors.get] reads it back.
     */
    fun toHashRGBA() = "#" + listOf(red, green, blue, alpha).joinToString("") {
        "%02x".format(Math.round(it.coerceIn(0f, 1f) * 255))
    }

    override fun toString() = toHashRGBA()
}

object Colors {

    val WHITE = Color(1f, 1f, 1f)
    val BLACK = Color(0f, 0f, 0f)
    val TRANSPARENT = Color(0f, 0f, 0f, 0f)

    /**
     * CSS colour names, as their hex values.
     */
    private val names = mapOf(
        "black" to "#000", "white" to "#fff", "red" to "#f00", "green" to "#008000", "lime" to "#0f0",
        "blue" to "#00f", "yellow" to "#ff0", "cyan" to "#0ff", "magenta" to "#f0f", "purple" to "#800080",
        "orange" to "#ffa500", "gray" to "#808080", "grey" to "#808080", "transparent" to "#0000"
    )

    /**
     * Reads "#rgb", "#rgba", "#rrggbb", "#rrggbbaa" (any case) or a CSS colour name such as "red".
     * Anything else throws IllegalArgumentException.
     */
    operator fun get(s: String): Color {
        // Trimmed and lowercased first, so names and hex digits match in any case and with spaces
        // around them.
        val text = s.trim().lowercase()
        // A name stands for a hex string read by this same method, so the recursion stops after
        // one step.
        names[text]?.let { return get(it) }
        val hex = text.removePrefix("#")
        // Without a leading '#', removePrefix returns the text unchanged, so bare hex such as
        // "ff0000" is rejected.
        if (hex == text || hex.any { it !in "0123456789abcdef" }) {
            throw IllegalArgumentException("Not a colour: '$s'")
        }
        // Short forms double each digit, e.g. "#f80" is "#ff8800".
        val pairs = when (hex.length) {
            3, 4 -> hex.map { "$it$it" }
            6, 8 -> hex.chunked(2)
            else -> throw IllegalArgumentException("Not a colour: '$s'")
        }
        // Each pair becomes a fraction of 255, e.g. "80" gives 128 / 255, about 0.502.
        val values = pairs.map { it.toInt(16) / 255f }
        // Three or six digits have no alpha, so the colour is opaque.
        return Color(values[0], values[1], values[2], values.getOrElse(3) { 1f })
    }
}
