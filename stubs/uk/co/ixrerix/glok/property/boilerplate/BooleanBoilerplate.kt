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

interface ObservableBoolean : ObservableValue<Boolean>

interface ReadOnlyBooleanProperty : ObservableBoolean, ReadOnlyProperty<Boolean>

interface BooleanProperty : Property<Boolean>, ReadOnlyBooleanProperty {
    override fun asReadOnly(): ReadOnlyBooleanProperty = ReadOnlyBooleanPropertyWrapper(this)
}

open class SimpleBooleanProperty(initialValue: Boolean, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<Boolean>(initialValue, bean, beanName), BooleanProperty

class ReadOnlyBooleanPropertyWrapper(wraps: BooleanProperty) :
    ReadOnlyPropertyWrapper<Boolean, Property<Boolean>>(wraps), ReadOnlyBooleanProperty

fun booleanProperty(initialValue: Boolean): PropertyDelegate<Boolean, SimpleBooleanProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleBooleanProperty(value, bean, name) }

class BooleanUnaryFunction<A, OA : ObservableValue<A>>(argA: OA, lambda: (A) -> Boolean) :
    UnaryFunction<Boolean, A, OA>(argA, lambda), ObservableBoolean

class BooleanBinaryFunction<A, OA : ObservableValue<A>, B, OB : ObservableValue<B>>(argA: OA, argB: OB, lambda: (A, B) -> Boolean) :
    BinaryFunction<Boolean, A, OA, B, OB>(argA, argB, lambda), ObservableBoolean
