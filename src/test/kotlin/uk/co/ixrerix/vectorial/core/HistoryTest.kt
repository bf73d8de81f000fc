/*
 * Checks the undo history of a Document. Changes returned by layer and diagram methods are applied
 * with now(), or grouped by history.batch or beginBatch and endBatch, and each becomes a labelled
 * entry that undo and redo walk. The tests also cover the saved marker, diagram commands that
 * return null when they would change nothing, and layer reordering.
 */
package uk.co.ixrerix.vectorial.core

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import uk.co.ixrerix.vectorial.core.shape.Group
import uk.co.ixrerix.vectorial.core.shape.Line
import uk.co.ixrerix.vectorial.core.shape.ShapeStyle

class HistoryTest {

    private val document = Document.create()
    private val diagram = document.diagram
    private val history = document.history
    /**
     * The layer is added through a recorded change, and then the history is cleared so that every
     * test starts with no entries and a saved document.
     */
    private val layer = Layer.create("layer").also {
        diagram.addLayer(it).now()
        history.clear()
    }

    private fun line(name: String) = Line.create(Vector2(0f, 0f), Vector2(10f, 0f)).createShape(name, ShapeStyle.create())

    private fun names() = layer.shapes.map { it.name }

    @Test
    fun batchIsOneEntry() {
        // Both additions form one entry labelled "Add", so a single undo removes both shapes.
        history.batch("Add", layer.addShape(line("a")), layer.addShape(line("b")))
        assertEquals(listOf("Add"), history.entries.map { it.label })
        assertEquals(listOf("a", "b"), names())
        history.undo(false)
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun skippingStepsOverSelectionEntries() {
        val a = line("a")
        layer.addShape(a).now()
        diagram.select(listOf(a))!!.now()
        history.undo(false)
        assertEquals(listOf("a"), names())
        assertTrue(diagram.selection.shapes.isEmpty())

        history.redo(false)
        history.undo(true)
        assertEquals(emptyList<String>(), names())
        history.redo(true)
        assertEquals(listOf(a), diagram.selection.shapes)
    }

    @Test
    fun undoDoesNothingWhileBatchIsOpen() {
        layer.addShape(line("a")).now()
        // While a batch is open, undo leaves the shapes alone; after endBatch, one undo removes
        // only "b", the batch's contents.
        history.beginBatch("Drag")
        layer.addShape(line("b")).now()
        history.undo(false)
        assertEquals(listOf("a", "b"), names())
        history.endBatch()
        history.undo(false)
        assertEquals(listOf("a"), names())
    }

    @Test
    fun savedOnlyAtSavedPoint() {
        // The document counts as saved only when the history stands at the point set by clear().
        // Undoing back to that point counts as saved, while an open batch that already holds a
        // change does not.
        assertTrue(history.isDocumentSaved)
        layer.addShape(line("a")).now()
        assertFalse(history.isDocumentSaved)
        history.clear()
        assertTrue(history.isDocumentSaved)
        layer.addShape(line("b")).now()
        assertFalse(history.isDocumentSaved)
        history.undo(false)
        assertTrue(history.isDocumentSaved)
        history.beginBatch("Open")
        layer.addShape(line("c")).now()
        assertFalse(history.isDocumentSaved)
    }

    @Test
    fun nullWhenNothingWouldChange() {
        // With nothing selected, selecting nothing, clearing, grouping and ungrouping all return
        // null instead of a change.
        assertNull(diagram.select(emptyList()))
        assertNull(diagram.clearSelection())
        assertNull(diagram.group())
        assertNull(diagram.ungroup())

        val (a, b) = listOf(line("a"), line("b"))
        history.batch("Add", layer.addShape(line("x")), layer.addShape(a), layer.addShape(b))
        diagram.select(listOf(b, a))!!.now()
        // Selecting the same list again returns null.
        assertNull(diagram.select(listOf(b, a)))

        // The group takes the place of the first selected shape, at index 1 after "x". It keeps
        // the layer order a, b rather than the selection order b, a, and becomes the selection.
        diagram.group()!!.now()
        val group = layer.shapes[1] as Group
        assertEquals(listOf(a, b), group.shapes)
        assertEquals(listOf(group), diagram.selection.shapes)
        assertNull(diagram.group())

        diagram.ungroup()!!.now()
        assertEquals(listOf("x", "a", "b"), names())
        assertNull(diagram.ungroup())
        // One undo reverses the ungroup and brings back the shape named "Group".
        history.undo(false)
        assertEquals(listOf("x", "Group"), names())
    }

    @Test
    fun pasteAddsSelectedCopiesAndDeleteRemovesThem() {
        val a = line("a")
        layer.addShape(a).now()
        // addCopies puts the copy after the original and selects only the copy, so deleteSelection
        // removes the copy and leaves a.
        diagram.addCopies(listOf(a))!!.now()
        val copy = layer.shapes[1]
        assertEquals(listOf(copy), diagram.selection.shapes)
        diagram.deleteSelection()!!.now()
        assertEquals(listOf(a), layer.shapes)
        history.undo(false)
        assertEquals(listOf(a, copy), layer.shapes)
    }

    @Test
    fun layerMoveKeepsOrderOfOthers() {
        // Each added layer goes first in diagram.layers, so adding b, c and d gives d, c, b,
        // layer.
        val (b, c, d) = listOf("b", "c", "d").map { Layer.create(it) }
        listOf(b, c, d).forEach { diagram.addLayer(it).now() }
        fun order() = diagram.layers.joinToString("") { it.name }
        assertEquals("dcblayer", order())

        val shape = line("s")
        b.addShape(shape).now()
        diagram.select(listOf(shape))!!.now()
        // The layer commands act on b, the layer of the selected shape. Moving it to the top puts
        // it first, and raising it further returns null. Lowering swaps it with d, moving it to
        // the bottom puts it last, and undo restores the order from before that last move.
        diagram.moveLayerToTop()!!.now()
        assertEquals("bdclayer", order())
        assertNull(diagram.raiseLayer())
        diagram.lowerLayer()!!.now()
        assertEquals("dbclayer", order())
        diagram.moveLayerToBottom()!!.now()
        assertEquals("dclayerb", order())
        history.undo(false)
        assertEquals("dbclayer", order())
    }
}
