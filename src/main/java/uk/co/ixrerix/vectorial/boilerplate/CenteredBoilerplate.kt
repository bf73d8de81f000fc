/*
 * Supplies property-delegate factories for Centered values in four forms: plain or stylable, each
 * either non-null or nullable. Each factory hands the initial value to PropertyDelegate along with
 * a lambda. That lambda builds the matching property class from the value, the owning bean and the
 * property name.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.shape.Centered

fun centeredProperty(initialValue: Centered) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Centered -> SimpleCenteredProperty(value, bean, name) }

fun stylableCenteredProperty(initialValue: Centered) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Centered ->
        StylableCenteredProperty(
            value,
            bean,
            name
        )
    }

/**
 * The nullable variants accept null as the initial value.
 */
fun optionalCenteredProperty(initialValue: Centered?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Centered? ->
        SimpleOptionalCenteredProperty(
            value,
            bean,
            name
        )
    }

fun stylableOptionalCenteredProperty(initialValue: Centered?) =
    PropertyDelegate(initialValue) { bean: Any, name: String, value: Centered? ->
        StylableOptionalCenteredProperty(
            value,
            bean,
            name
        )
    }
