/*
 * Checks that an expression whose evaluation reaches itself throws RecursionLimitExceeded rather
 * than overflowing the stack, and that evaluation still works afterwards.
 */
package uk.co.ixrerix.vectorial.core.expression

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Test
import uk.co.ixrerix.vectorial.core.Vector2

class ExpressionTest {

    @Test
    fun expressionReachingItselfThrowsInsteadOfOverflowing() {
        lateinit var loop: Expression<Vector2>
        // The lambda evaluates loop itself, so each eval nests one level deeper until the limit
        // stops it.
        loop = Derived("loop") { loop.eval() + Vector2(1f, 0f) }
        assertThrows<RecursionLimitExceeded> { loop.eval() }
        // The nesting count is back to zero afterwards.
        val start = Variable(Vector2(1f, 2f))
        // Doubling the variable (1, 2) must give (2, 4).
        assertEquals(Vector2(2f, 4f), Derived("double") { start.eval() * 2f }.eval())
    }
}
