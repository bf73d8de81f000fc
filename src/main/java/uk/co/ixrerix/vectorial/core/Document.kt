package uk.co.ixrerix.vectorial.core

import uk.co.ixrerix.vectorial.core.change.Change

/**
 * A diagram and the history of its changes.
 */
class Document private constructor() {

    val history = History(this)

    val diagram = Diagram(this)

    /**
     * True when new, and whenever the history is back at its saved point.
     */
    val isSaved: Boolean get() = history.isDocumentSaved

    private val listeners = mutableListOf<DocumentListener>()

    fun addListener(listener: DocumentListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DocumentListener) {
        listeners.remove(listener)
    }

    /**
     * Called for each change recorded inside an open batch, and once more for the whole batch when
     * it ends.
     */
    internal fun fireChanged(change: Change, isUndo: Boolean) {
        // A copy, so a listener may remove itself.
        listeners.toList().forEach { it.documentChanged(this, change, isUndo) }
    }

    companion object {
        /**
         * The only way to make a Document, as the constructor is private.
         */
        fun create() = Document()
    }
}

fun interface DocumentListener {
    /**
     * Called after every change is applied, undone or redone.
     */
    fun documentChanged(document: Document, change: Change, isUndo: Boolean)
}
