// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property

import kotlin.reflect.KProperty
import uk.co.ixrerix.glok.util.Converter

interface ReadOnlyProperty<V> : ObservableValueDefaults<V> {
    val bean: Any?
    val beanName: String?
}

interface Property<V> : ReadOnlyProperty<V> {

    override var value: V

    /**
     * From now on this property follows bindTo's value.
     */
    fun bindTo(bindTo: ObservableValue<V>)

    fun unbind()

    fun isBound(): Boolean

    @Suppress("UNCHECKED_CAST")
    fun <T : V> bindCastTo(bindTo: ObservableValue<T>) {
        bindTo(bindTo as ObservableValue<V>)
    }

    /**
     * Takes other's value, then each follows the other.
     */
    fun bidirectionalBind(other: Property<V>): BidirectionalBind = bidirectionalBind(other, object : Converter<V, V> {
        override fun forwards(value: V) = value
        override fun backwards(value: V) = value
    })

    fun <B> bidirectionalBind(other: Property<B>, converter: Converter<V, B>): BidirectionalBind =
        BidirectionalBind(this, other, converter)

    fun asReadOnly(): ReadOnlyProperty<V> = ReadOnlyPropertyWrapper(this)

    operator fun setValue(thisRef: Any, kProperty: KProperty<*>, newValue: V) {
        value = newValue
    }
}

open class SimpleProperty<V>(
    initialValue: V,
    override val bean: Any? = null,
    override val beanName: String? = null
) : ObservableValueBase<V>(), Property<V> {

    private var current = initialValue

    private var boundTo: ObservableValue<V>? = null

    private val follow = ChangeListener<V, ObservableValue<V>> { _, _, new -> value = new }

    override var value: V
        get() = current
        set(v) {
            val old = current
            if (old != v) {
                current = v
                fireChange(old, v)
            }
        }

    override fun bindTo(bindTo: ObservableValue<V>) {
        unbind()
        boundTo = bindTo
        bindTo.addChangeListener(follow)
        value = bindTo.value
    }

    override fun unbind() {
        boundTo?.removeChangeListener(follow)
        boundTo = null
    }

    override fun isBound() = boundTo != null

    override fun toString() = "${javaClass.simpleName}($beanName = $current)"
}

/**
 * A property whose value may also come from a style.
 */
open class SimpleStylableProperty<V>(initialValue: V, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<V>(initialValue, bean, beanName) {

    open fun kclass(): kotlin.reflect.KClass<*> = Any::class
}

/**
 * A read-only view of a property: it follows the property, and has no setter.
 */
open class ReadOnlyPropertyWrapper<V, P : Property<V>>(private val wraps: P) : ReadOnlyProperty<V> {
    override val value: V get() = wraps.value
    override val bean get() = wraps.bean
    override val beanName get() = wraps.beanName
    override fun addListener(listener: InvalidationListener) = wraps.addListener(listener)
    override fun removeListener(listener: InvalidationListener) = wraps.removeListener(listener)
    override fun addChangeListener(listener: ChangeListener<V, ObservableValue<V>>) = wraps.addChangeListener(listener)
    override fun removeChangeListener(listener: ChangeListener<V, ObservableValue<V>>) =
        wraps.removeChangeListener(listener)
}

/**
 * Keeps two properties in step; a guard stops a change bouncing back and forth.
 */
class BidirectionalBind internal constructor(
    private val a: Property<*>, private val b: Property<*>,
    private val aListener: ChangeListener<*, *>, private val bListener: ChangeListener<*, *>
) {
    companion object {
        operator fun <A, B> invoke(a: Property<A>, b: Property<B>, converter: Converter<A, B>): BidirectionalBind {
            var busy = false
            fun guarded(action: () -> Unit) {
                if (!busy) {
                    busy = true
                    try { action() } finally { busy = false }
                }
            }
            a.value = converter.backwards(b.value)
            val aListener = a.addChangeListener { _, _, new -> guarded { b.value = converter.forwards(new) } }
            val bListener = b.addChangeListener { _, _, new -> guarded { a.value = converter.backwards(new) } }
            return BidirectionalBind(a, b, aListener, bListener)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun unbind() {
        (a as Property<Any?>).removeChangeListener(aListener as ChangeListener<Any?, ObservableValue<Any?>>)
        (b as Property<Any?>).removeChangeListener(bListener as ChangeListener<Any?, ObservableValue<Any?>>)
    }
}

/**
 * `val fooProperty by fooProperty(initial)`: makes the property once, named after the delegated member.
 */
class PropertyDelegate<V, P>(private val initialValue: V, private val factory: (bean: Any, name: String, value: V) -> P) {

    operator fun provideDelegate(thisRef: Any, kProperty: KProperty<*>): kotlin.properties.ReadOnlyProperty<Any, P> {
        val property = factory(thisRef, kProperty.name, initialValue)
        return kotlin.properties.ReadOnlyProperty { _, _ -> property }
    }
}

/**
 * A delegate for a property of any type with no boilerplate of its own.
 */
fun <V> property(initialValue: V) =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleProperty(value, bean, name) }
