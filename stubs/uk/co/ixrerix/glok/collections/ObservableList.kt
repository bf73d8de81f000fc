// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.collections

/**
 * A list that tells its listeners after every change.
 */
class ObservableList<E>(private val list: MutableList<E> = mutableListOf()) : AbstractMutableList<E>() {

    private val listeners = mutableListOf<(ObservableList<E>) -> Unit>()

    fun addChangeListener(listener: (ObservableList<E>) -> Unit): (ObservableList<E>) -> Unit {
        listeners.add(listener)
        return listener
    }

    fun removeChangeListener(listener: (ObservableList<E>) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Replaces the whole contents with a single notification.
     */
    fun setAll(elements: Collection<E>) {
        list.clear()
        list.addAll(elements)
        changed()
    }

    private fun changed() = listeners.toList().forEach { it(this) }

    override val size get() = list.size
    override fun get(index: Int) = list[index]
    override fun add(index: Int, element: E) = list.add(index, element).also { changed() }
    override fun removeAt(index: Int) = list.removeAt(index).also { changed() }
    override fun set(index: Int, element: E) = list.set(index, element).also { changed() }
}
