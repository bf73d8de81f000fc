// Stand-in for the uk.co.ixrerix.glok toolkit, which no registry serves: just what Vectorial calls.
package uk.co.ixrerix.glok.property.boilerplate

import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.ReadOnlyPropertyWrapper
import uk.co.ixrerix.glok.property.SimpleProperty
import java.io.File

interface ObservableOptionalFile : ObservableValue<File?>

interface ReadOnlyOptionalFileProperty : ObservableOptionalFile, ReadOnlyProperty<File?>

interface OptionalFileProperty : Property<File?>, ReadOnlyOptionalFileProperty {
    override fun asReadOnly(): ReadOnlyOptionalFileProperty = ReadOnlyOptionalFilePropertyWrapper(this)
}

open class SimpleOptionalFileProperty(initialValue: File?, bean: Any? = null, beanName: String? = null) :
    SimpleProperty<File?>(initialValue, bean, beanName), OptionalFileProperty

class ReadOnlyOptionalFilePropertyWrapper(wraps: OptionalFileProperty) :
    ReadOnlyPropertyWrapper<File?, Property<File?>>(wraps), ReadOnlyOptionalFileProperty

fun optionalFileProperty(initialValue: File?): PropertyDelegate<File?, SimpleOptionalFileProperty> =
    PropertyDelegate(initialValue) { bean, name, value -> SimpleOptionalFileProperty(value, bean, name) }
