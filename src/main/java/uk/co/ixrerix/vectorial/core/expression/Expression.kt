package uk.co.ixrerix.vectorial.core.expression

import uk.co.ixrerix.vectorial.core.info
import uk.co.ixrerix.vectorial.core.severe

/**
 * A value computed on demand by [eval]. Shapes are built from Expression<Vector2>s: their defining
 * points are [Variable]s, and the points computed from those are [Derived].
 */
abstract class Expression<T> {

    /**
     * Evaluations nest when one expression reads another. Nesting past [RECURSION_LIMIT] (an
     * expression that reaches itself) throws [RecursionLimitExceeded] long before the stack would
     * overflow.
     */
    fun eval(): T {
        try {
            // One counter for all expressions, so it counts nesting across different expressions.
            if (++depth > RECURSION_LIMIT) {
                throw RecursionLimitExceeded("$this nested past $RECURSION_LIMIT evaluations")
            }
            // Top-level evaluations are not indented; each level of nesting adds two spaces.
            if (logging > 0) info("  ".repeat(depth - 1) + this)
            return compute()
        } finally {
            // Restored in finally, so a throw leaves later evaluations starting from the right
            // depth.
            depth--
        }
    }

    protected abstract fun compute(): T

    companion object {
        const val RECURSION_LIMIT = 100

        private var depth = 0

        /**
         * A count rather than a flag, so logExpressions calls can nest.
         */
        internal var logging = 0

        /**
         * Goes up whenever a [Variable] changes, so anything cached from expressions (a shape's
         * meshes) knows to rebuild.
         */
        var generation = 0L
            internal set
    }
}

/**
 * A value that never changes.
 */
class Constant<T>(val value: T) : Expression<T>() {
    override fun compute() = value
    override fun toString() = "Constant($value)"
}

/**
 * A settable value: the free (draggable) points of a shape.
 */
class Variable<T>(initialValue: T) : Expression<T>() {

    var value: T = initialValue
        set(v) {
            // Setting the same value does not bump the generation, so cached meshes stay valid.
            if (field != v) {
                field = v
                generation++
            }
        }

    override fun compute() = value
    override fun toString() = "Variable($value)"
}

/**
 * Computed by [lambda] from other expressions, e.g. a polygon's corners from its centre.
 */
class Derived<T>(val name: String, private val lambda: () -> T) : Expression<T>() {
    /**
     * The lambda runs again on every eval; nothing is cached.
     */
    override fun compute() = lambda()
    override fun toString() = name
}

/**
 * An Error rather than an Exception, so that the per-shape `catch (e: Exception)` in the renderer
 * lets it through to Canvas.draw, which redraws inside [logExpressions].
 */
class RecursionLimitExceeded(message: String) : Error(message)

/**
 * Runs [block], logging every evaluation (indented by depth) while it runs. A
 * [RecursionLimitExceeded] inside the block is reported rather than thrown again.
 */
fun logExpressions(message: String, block: () -> Unit) {
    info(message)
    Expression.logging++
    try {
        block()
    } catch (e: RecursionLimitExceeded) {
        severe(e)
    } finally {
        // Restored in finally, so logging stops even when the block throws.
        Expression.logging--
    }
}
