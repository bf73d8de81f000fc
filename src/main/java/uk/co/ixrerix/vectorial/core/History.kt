package uk.co.ixrerix.vectorial.core

import uk.co.ixrerix.vectorial.core.change.Batch
import uk.co.ixrerix.vectorial.core.change.Change

/**
 * The document's undoable changes. [entries] holds them oldest first; the first [position] of them
 * are applied, the rest can be redone. Applying a new change drops the redoable ones.
 */
class History internal constructor(val document: Document) {

    private val mutableEntries = mutableListOf<Change>()

    val entries: List<Change> get() = mutableEntries

    /**
     * How many entries are applied.
     */
    var position = 0
        private set

    private var openBatch: Batch? = null

    val isBatchStarted: Boolean get() = openBatch != null

    /**
     * True at the saved point, and false while an open batch holds changes. The saved point is
     * where a new or cleared history starts, as nothing here saves a document.
     */
    val isDocumentSaved: Boolean get() = position == 0 && openBatch?.changes.isNullOrEmpty()

    val canUndo: Boolean get() = openBatch == null && position > 0

    val canRedo: Boolean get() = openBatch == null && position < mutableEntries.size

    fun clear() {
        mutableEntries.clear()
        position = 0
        openBatch = null
    }

    /**
     * Applies [change] and records it (inside the open batch, if any). Called by [Change.now].
     */
    internal fun record(change: Change) {
        change.redo()
        val batch = openBatch
        // Inside a batch the change is applied and reported now, but it becomes an entry only when
        // the batch ends.
        if (batch != null) batch.mutableChanges.add(change) else push(change)
        document.fireChanged(change, false)
    }

    private fun push(change: Change) {
        // Recording a new entry drops every entry that could still be redone.
        mutableEntries.subList(position, mutableEntries.size).clear()
        mutableEntries.add(change)
        position++
    }

    /**
     * Applies [changes] as one entry. Inside an open batch they join that batch instead.
     */
    fun batch(label: String, vararg changes: Change) {
        // When a batch is already open, the outer endBatch records everything and this label is
        // not used.
        val alreadyOpen = isBatchStarted
        beginBatch(label)
        changes.forEach { it.now() }
        if (!alreadyOpen) endBatch()
    }

    /**
     * Changes applied from now until [endBatch] become one entry (e.g. a drag). Does nothing if a
     * batch is already open.
     */
    fun beginBatch(label: String) {
        if (openBatch == null) openBatch = Batch(document, label)
    }

    /**
     * Records the batch as one entry, unless it is empty, and tells the listeners once more (with
     * the whole batch) so that they see the new entry.
     */
    fun endBatch() {
        val batch = openBatch ?: return
        // Cleared before pushing, so listeners called from here see no open batch and canUndo
        // true.
        openBatch = null
        if (batch.changes.isNotEmpty()) {
            push(batch)
            document.fireChanged(batch, false)
        }
    }

    /**
     * Undoes one entry. With [skipSelectionChanges], the selection-only entries on top are undone
     * as well, and then one other entry. Does nothing while a batch is open.
     */
    fun undo(skipSelectionChanges: Boolean) {
        if (!canUndo) return
        if (skipSelectionChanges) {
            // E.g. entries [Add, Select, Select] at position 3: both Selects are undone, then Add,
            // leaving position 0.
            while (position > 0 && mutableEntries[position - 1].isSelectionOnly) undoOne()
        }
        // Checked again because the loop may have reached 0 with only selection entries undone.
        if (position > 0) undoOne()
    }

    /**
     * The reverse of [undo]: with [skipSelectionChanges], one entry other than a selection change
     * is redone, together with the selection-only entries on either side of it.
     */
    fun redo(skipSelectionChanges: Boolean) {
        if (!canRedo) return
        if (skipSelectionChanges) {
            // E.g. entries [Select, Move, Select] at position 0: all three are redone, leaving
            // position 3.
            while (canRedo && mutableEntries[position].isSelectionOnly) redoOne()
        }
        if (canRedo) redoOne()
        if (skipSelectionChanges) {
            while (canRedo && mutableEntries[position].isSelectionOnly) redoOne()
        }
    }

    private fun undoOne() {
        val change = mutableEntries[--position]
        change.undo()
        document.fireChanged(change, true)
    }

    private fun redoOne() {
        val change = mutableEntries[position++]
        change.redo()
        document.fireChanged(change, false)
    }
}
