package uk.co.ixrerix.vectorial.core.change

import uk.co.ixrerix.vectorial.core.Document

/**
 * An undoable edit of a [document]. [now] applies it and records it in the document's history.
 */
abstract class Change(val document: Document, val label: String) {

    /**
     * True for changes of the selection alone; undo and redo may step over them.
     */
    open val isSelectionOnly: Boolean get() = false

    /**
     * Applies the change (the first time too).
     */
    abstract fun redo()

    abstract fun undo()

    /**
     * Applies and records the change; calling redo directly applies it without recording.
     */
    fun now() = document.history.record(this)

    override fun toString() = label
}

/**
 * Several changes as one history entry: applied in order, undone in reverse.
 */
class Batch internal constructor(document: Document, label: String, changes: List<Change> = emptyList()) :
    Change(document, label) {

    /**
     * A copy of [changes]; History appends to it while this is the open batch.
     */
    internal val mutableChanges = changes.toMutableList()

    val changes: List<Change> get() = mutableChanges

    /**
     * An empty batch counts as selection-only, as all() is true for no elements.
     */
    override val isSelectionOnly get() = mutableChanges.all { it.isSelectionOnly }

    override fun redo() = mutableChanges.forEach { it.redo() }

    /**
     * Reversed, so a later change that relies on an earlier one is undone first.
     */
    override fun undo() = mutableChanges.asReversed().forEach { it.undo() }
}

/**
 * A change made of a pair of actions.
 */
internal fun change(
    document: Document,
    label: String,
    selectionOnly: Boolean = false,
    onRedo: () -> Unit,
    onUndo: () -> Unit
): Change = object : Change(document, label) {
    override val isSelectionOnly get() = selectionOnly
    override fun redo() = onRedo()
    override fun undo() = onUndo()
}
