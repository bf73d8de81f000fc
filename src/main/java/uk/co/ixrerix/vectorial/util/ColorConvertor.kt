/*
 * Converts colors between the glok scene type and the vectorial core type in both directions,
 * copying red, green, blue and alpha unchanged.
 */
package uk.co.ixrerix.vectorial.util

import uk.co.ixrerix.glok.scene.Color
import uk.co.ixrerix.glok.util.Converter

/**
 * Convert between [scene.Color] and [vectorial.Color]
 */
object ColorConvertor : Converter<Color, uk.co.ixrerix.vectorial.core.Color> {
    override fun forwards(value: Color) = uk.co.ixrerix.vectorial.core.Color(value.red, value.green, value.blue, value.alpha)
    override fun backwards(value: uk.co.ixrerix.vectorial.core.Color) = Color(value.red, value.green, value.blue, value.alpha)
}
