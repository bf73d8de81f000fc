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

    fun addChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>>

    fun addWeakChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>>

    fun equalTo(other: V): ObservableBoolean

    fun equalTo(other: ObservableValue<V>): ObservableBoolean

    fun notEqualTo(other: V): ObservableBoolean

    fun notEqualTo(other: ObservableValue<V>): ObservableBoolean

    fun isNull(): ObservableBoolean

    fun isNotNull(): ObservableBoolean

    fun toObservableString(): ObservableString

    fun toObservableString(nullString: String): ObservableString

    operator fun getValue(thisRef: Any, kProperty: KProperty<*>): V
}

/**
 * The members of ObservableValue that follow from the others. They are declared without bodies in
 * ObservableValue, so that an interface extending both an ObservableX and ReadOnlyProperty inherits
 * a single implementation.
 */
interface ObservableValueDefaults<V> : ObservableValue<V> {

    override fun addListener(lambda: (Observable) -> Unit): InvalidationListener =
        InvalidationListener(lambda).also { addListener(it) }

    /**
     * Held as strongly as addListener in this stand-in.
     */
    override fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener = addListener(lambda)

    override fun addChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>> =
        ChangeListener(lambda).also { addChangeListener(it) }

    override fun addWeakChangeListener(lambda: (ObservableValue<V>, V, V) -> Unit): ChangeListener<V, ObservableValue<V>> =
        addChangeListener(lambda)

    override fun equalTo(other: V): ObservableBoolean = BooleanUnaryFunction(this) { it == other }

    override fun equalTo(other: ObservableValue<V>): ObservableBoolean = BooleanBinaryFunction(this, other) { a, b -> a == b }

    override fun notEqualTo(other: V): ObservableBoolean = BooleanUnaryFunction(this) { it != other }

    override fun notEqualTo(other: ObservableValue<V>): ObservableBoolean = BooleanBinaryFunction(this, other) { a, b -> a != b }

    override fun isNull(): ObservableBoolean = BooleanUnaryFunction(this) { it == null }

    override fun isNotNull(): ObservableBoolean = BooleanUnaryFunction(this) { it != null }

    override fun toObservableString(): ObservableString = StringUnaryFunction(this) { it.toString() }

    override fun toObservableString(nullString: String): ObservableString = StringUnaryFunction(this) { it?.toString() ?: nullString }

    override operator fun getValue(thisRef: Any, kProperty: KProperty<*>): V = value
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
