package uk.co.ixrerix.vectorial.core

import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * A point or a direction in diagram coordinates (y points down the page).
 */
data class Vector2(val x: Float, val y: Float) {

    operator fun plus(other: Vector2) = Vector2(x + other.x, y + other.y)
    operator fun minus(other: Vector2) = Vector2(x - other.x, y - other.y)
    operator fun times(scale: Float) = Vector2(x * scale, y * scale)
    operator fun div(scale: Float) = Vector2(x / scale, y / scale)
    operator fun unaryMinus() = Vector2(-x, -y)

    infix fun dot(other: Vector2) = x * other.x + y * other.y

    fun length() = hypot(x, y)

    /**
     * The zero vector stays zero rather than becoming NaN.
     */
    fun unit(): Vector2 {
        val length = length()
        // Only an exact zero is treated specially; a tiny non-zero vector is still divided.
        return if (length == 0f) ZERO else this / length
    }

    /**
     * Turned a quarter turn, e.g. (1, 0) gives (0, 1).
     */
    fun perpendicular() = Vector2(-y, x)

    fun rotate(angle: Angle): Vector2 {
        val c = cos(angle.radians).toFloat()
        val s = sin(angle.radians).toFloat()
        // The usual rotation; with y down, a positive angle turns clockwise on the page, so (1, 0)
        // by 90 degrees gives (0, 1).
        return Vector2(x * c - y * s, x * s + y * c)
    }

    fun distanceTo(other: Vector2) = (this - other).length()

    /**
     * Distance to the nearest point of the segment from [a] to [b].
     */
    fun distanceToSegment(a: Vector2, b: Vector2): Float {
        val ab = b - a
        val lengthSquared = ab dot ab
        // t is where the point projects onto the segment, clamped to its ends. E.g. (5, 5) against
        // (0, 0) to (10, 0) gives t = 0.5, nearest (5, 0), distance 5. A zero-length segment
        // measures to [a].
        val t = if (lengthSquared == 0f) 0f else (((this - a) dot ab) / lengthSquared).coerceIn(0f, 1f)
        return distanceTo(a + ab * t)
    }

    companion object {
        val ZERO = Vector2(0f, 0f)
    }
}

class Angle private constructor(val radians: Double) {

    val degrees: Double get() = Math.toDegrees(radians)

    override fun toString() = "${degrees}°"

    companion object {
        fun degrees(degrees: Double) = Angle(Math.toRadians(degrees))
        fun radians(radians: Double) = Angle(radians)
    }
}
