// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.boilerplate

import uk.co.ixrerix.glok.property.BinaryFunction
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.glok.property.SimpleProperty

interface ObservableString : ObservableValue<String>

interface ReadOnlyStringProperty : ObservableString, ReadOnlyProperty<String>

interface StringProperty : Property<String>, ReadOnlyStringProperty {
    override fun asReadOnly(): ReadOnlyStringProperty = ReadOnlyStringPropertyWrapper(this)
}

open class SimpleStringProperty(initialValue: String, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<String>(initialValue, bean, beanName), StringProperty

class ReadOnlyStringPropertyWrapper(wraps: StringProperty) :
    ReadOnlyPropertyWrapper<String, Property<String>>(wraps), ReadOnlyStringProperty

fun stringProperty(initialValue: String): PropertyDelegate<String, SimpleStringProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleStringProperty(value, bean, name) }

class StringUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A) -> String) :
    UnaryFunction<String, A, OA>(argA, lambda), ObservableString

class StringBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(argA: OA, argB: OB, lambda: (A, B) -> String) :
    BinaryFunction<String, A, OA, B, OB>(argA, argB, lambda), ObservableString
