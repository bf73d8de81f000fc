// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.util

/**
 * Converts values both ways, as used by two-way bindings between properties of different types.
 */
interface Converter<A, B> {
    fun forwards(value: A): B
    fun backwards(value: B): A
}
