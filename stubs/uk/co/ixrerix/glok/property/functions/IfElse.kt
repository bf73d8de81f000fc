// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.functions

import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean

/**
 * ifTrue while condition holds, else ifFalse.
 */
fun <V> ifElse(condition: ObservableBoolean, ifTrue: V, ifFalse: V): UnaryFunction<V, Boolean, ObservableBoolean> =
    UnaryFunction(condition) { if (it) ifTrue else ifFalse }
