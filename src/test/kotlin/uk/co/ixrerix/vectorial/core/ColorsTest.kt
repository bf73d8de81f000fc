/*
 * Checks that Colors[...] reads three-, four-, six- and eight-digit hex forms, in either letter
 * case, and colour names into Color channels from 0 to 1, and that toHashRGBA writes the
 * eight-digit form back.
 */
package uk.co.ixrerix.vectorial.core

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.Test

class ColorsTest {

    @Test
    fun readsEachForm() {
        assertEquals(Color(1f, 0f, 0f, 1f), Colors["#f00"])
        // In the short forms each digit is doubled, so the alpha digit 8 reads as 0x88.
        assertEquals(Color(1f, 1f, 0f, 0x88 / 255f), Colors["#ff08"])
        assertEquals(Color(0f, 1f, 0f, 1f), Colors["#00FF00"])
        assertEquals(Color(0f, 0f, 1f, 0x80 / 255f), Colors["#0000ff80"])
        assertEquals(Color(0x80 / 255f, 0f, 0x80 / 255f, 1f), Colors["purple"])
        assertEquals("#336699cc", Colors["#336699cc"].toHashRGBA())
    }

    @Test
    fun rejectsWhatIsNotAColour() {
        // Too few digits, non-hex digits, a missing # and an unknown name must each throw
        // IllegalArgumentException.
        for (s in listOf("#12", "#ggg", "123456", "nocolour")) {
            assertThrows<IllegalArgumentException> { Colors[s] }
        }
    }
}
