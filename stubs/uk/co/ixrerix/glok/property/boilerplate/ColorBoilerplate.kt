// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.glok.scene.Color

interface ObservableColor : ObservableValue<Color>

interface ReadOnlyColorProperty : ObservableColor, ReadOnlyProperty<Color>

interface ColorProperty : Property<Color>, ReadOnlyColorProperty {
    override fun asReadOnly(): ReadOnlyColorProperty = ReadOnlyColorPropertyWrapper(this)
}

open class SimpleColorProperty(initialValue: Color, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<Color>(initialValue, bean, beanName), ColorProperty

class ReadOnlyColorPropertyWrapper(wraps: ColorProperty) :
    ReadOnlyPropertyWrapper<Color, Property<Color>>(wraps), ReadOnlyColorProperty

fun colorProperty(initialValue: Color): PropertyDelegate<Color, SimpleColorProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleColorProperty(value, bean, name) }
