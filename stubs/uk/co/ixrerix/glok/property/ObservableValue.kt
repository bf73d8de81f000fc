// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property

import kotlin.reflect.KProperty
import uk.co.ixrerix.glok.property.boilerplate.BooleanBinaryFunction
import uk.co.ixrerix.glok.property.boilerplate.BooleanUnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean
import uk.co.ixrerix.glok.property.boilerplate.ObservableString
import uk.co.ixrerix.glok.property.boilerplate.StringUnaryFunction

/**
 * A value that tells its listeners when it really changes (old != new).
 */
interface ObservableValue<V> : Observable {

    val value: V

    fun addChangeListener(listener: ChangeListener<V, ObservableValue<V>>)

    fun removeChangeListener(listener: ChangeListener<V, ObservableValue<V>>)

    fun addChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>> =
        ChangeListener(lambda).also { addChangeListener(it) }

    fun addWeakChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>> =
        addChangeListener(lambda)

    fun equalTo(other: V): ObservableBoolean = BooleanUnaryFunction(this) { it == other }

    fun equalTo(other: ObservableValue<V>): ObservableBoolean = BooleanBinaryFunction(this, other) { a, b -> a == b }

    fun notEqualTo(other: V): ObservableBoolean = BooleanUnaryFunction(this) { it != other }

    fun notEqualTo(other: ObservableValue<V>): ObservableBoolean = BooleanBinaryFunction(this, other) { a, b -> a != b }

    fun isNull(): ObservableBoolean = BooleanUnaryFunction(this) { it == null }

    fun isNotNull(): ObservableBoolean = BooleanUnaryFunction(this) { it != null }

    fun toObservableString(): ObservableString = StringUnaryFunction(this) { it.toString() }

    fun toObservableString(nullString: String): ObservableString = StringUnaryFunction(this) { it?.toString() ?: nullString }

    operator fun getValue(thisRef: Any, kProperty: KProperty<*>): V = value
}

/**
 * Holds the listeners, and tells them of a change.
 */
abstract class ObservableValueBase<V> : ObservableValue<V> {

    private val listeners = mutableListOf<InvalidationListener>()
    private val changeListeners = mutableListOf<ChangeListener<V, ObservableValue<V>>>()

    override fun addListener(listener: InvalidationListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: InvalidationListener) {
        listeners.remove(listener)
    }

    override fun addChangeListener(listener: ChangeListener<V, ObservableValue<V>>) {
        changeListeners.add(listener)
    }

    override fun removeChangeListener(listener: ChangeListener<V, ObservableValue<V>>) {
        changeListeners.remove(listener)
    }

    protected fun fireChange(old: V, new: V) {
        listeners.toList().forEach { it.lambda(this) }
        changeListeners.toList().forEach { it.lambda(this, old, new) }
    }
}
