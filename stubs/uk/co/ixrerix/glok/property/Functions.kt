// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property

/**
 * A value computed from other observables, recomputed as soon as one of them changes.
 */
abstract class DerivedValue<V> : ObservableValueBase<V>(), ObservableValueDefaults<V> {

    private var cached: Any? = null
    private var computed = false

    protected abstract fun compute(): V

    @Suppress("UNCHECKED_CAST")
    override val value: V
        get() {
            if (!computed) refresh()
            return cached as V
        }

    @Suppress("UNCHECKED_CAST")
    private fun refresh() {
        val new = compute()
        if (!computed) {
            cached = new
            computed = true
        } else if (new != cached) {
            val old = cached as V
            cached = new
            fireChange(old, new)
        }
    }

    /**
     * The value is also recomputed when dependent changes.
     */
    fun addDependent(dependent: Observable) {
        dependent.addListener { refresh() }
    }

    protected fun dependsOn(vararg arguments: Observable) {
        arguments.forEach { addDependent(it) }
        refresh()
    }
}

open class UnaryFunction<V, A, OA : ObservableValue<A>>(val argA: OA, private val lambda: (A) -> V) : DerivedValue<V>() {
    override fun compute() = lambda(argA.value)
    init { dependsOn(argA) }
}

open class BinaryFunction<V, A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(
    val argA: OA, val argB: OB, private val lambda: (A, B) -> V
) : DerivedValue<V>() {
    override fun compute() = lambda(argA.value, argB.value)
    init { dependsOn(argA, argB) }
}

open class TernaryFunction<V, A, OA : ObservableValue<A>, B, OB : ObservableValue<B>, C, OC : ObservableValue<C>>(
    val argA: OA, val argB: OB, val argC: OC, private val lambda: (A, B, C) -> V
) : DerivedValue<V>() {
    override fun compute() = lambda(argA.value, argB.value, argC.value)
    init { dependsOn(argA, argB, argC) }
}
