// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property

/**
 * Anything that tells its listeners when it changes.
 */
interface Observable {

    fun addListener(listener: InvalidationListener)

    fun removeListener(listener: InvalidationListener)

    fun addListener(lambda: (Observable) -> Unit): InvalidationListener

    fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener
}

class InvalidationListener(val lambda: (Observable) -> Unit)

class ChangeListener<V, O : ObservableValue<V>>(val lambda: (O, V, V) -> Unit)
