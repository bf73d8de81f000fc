// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.glok.property.SimpleProperty

interface ObservableFloat : ObservableValue<Float>

interface ReadOnlyFloatProperty : ObservableFloat, ReadOnlyProperty<Float>

interface FloatProperty : Property<Float>, ReadOnlyFloatProperty {
    override fun asReadOnly(): ReadOnlyFloatProperty = ReadOnlyFloatPropertyWrapper(this)
}

open class SimpleFloatProperty(initialValue: Float, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<Float>(initialValue, bean, beanName), FloatProperty

class ReadOnlyFloatPropertyWrapper(wraps: FloatProperty) :
    ReadOnlyPropertyWrapper<Float, Property<Float>>(wraps), ReadOnlyFloatProperty

fun floatProperty(initialValue: Float): PropertyDelegate<Float, SimpleFloatProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleFloatProperty(value, bean, name) }
