// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.glok.property.SimpleProperty

interface ObservableInt : ObservableValue<Int>

interface ReadOnlyIntProperty : ObservableInt, ReadOnlyProperty<Int>

interface IntProperty : Property<Int>, ReadOnlyIntProperty {
    override fun asReadOnly(): ReadOnlyIntProperty = ReadOnlyIntPropertyWrapper(this)
}

open class SimpleIntProperty(initialValue: Int, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<Int>(initialValue, bean, beanName), IntProperty

class ReadOnlyIntPropertyWrapper(wraps: IntProperty) :
    ReadOnlyPropertyWrapper<Int, Property<Int>>(wraps), ReadOnlyIntProperty

fun intProperty(initialValue: Int): PropertyDelegate<Int, SimpleIntProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleIntProperty(value, bean, name) }
