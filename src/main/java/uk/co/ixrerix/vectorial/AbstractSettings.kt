package uk.co.ixrerix.vectorial

import java.util.prefs.Preferences
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.scene.Color
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.util.ColorConvertor

/**
 * Settings held as properties of a subclass, stored in [preferences] under each property's
 * beanName.
 */
abstract class AbstractSettings(val preferences: Preferences) {

    /**
     * Every property that the subclass declares, in the order it declares them.
     */
    val properties: List<Property<*>> by lazy {
        // Kotlin stores a delegated property in a field named with a "$delegate" suffix, so the
        // suffix is stripped to find the matching "get" method. Fields with no such no-argument
        // getter are dropped.
        javaClass.declaredFields.mapNotNull { field ->
            val name = field.name.removeSuffix("\$delegate")
            val getter = javaClass.methods.firstOrNull {
                it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == 0
            }
            // A getter that returns something other than a Property gives null here, so that field
            // is skipped. The distinct() call below keeps a property that two fields reach only
            // once.
            getter?.invoke(this) as? Property<*>
        }.distinct()
    }

    /**
     * Only rememberDefaultValues fills this map. Until it is called, resetToDefaults changes
     * nothing.
     */
    private val defaultValues = mutableMapOf<Property<*>, Any?>()

    open fun autoSaveIgnoredProperties(): Set<Property<*>> = emptySet()

    /**
     * Records each property's value as its default, then loads the stored value over it.
     */
    fun rememberDefaultValues() {
        for (property in properties) {
            // The value is recorded before the stored one is loaded. The default is therefore the
            // value the subclass started with, not the saved one.
            defaultValues[property] = property.value
            loadProperty(property)
        }
    }

    /**
     * Gives every property back the value that rememberDefaultValues recorded.
     */
    @Suppress("UNCHECKED_CAST")
    fun resetToDefaults() {
        for ((property, value) in defaultValues) {
            (property as Property<Any?>).value = value
        }
    }

    /**
     * From now on, each property (bar autoSaveIgnoredProperties) is saved as soon as it changes.
     */
    fun autoSaveChanged() {
        val ignored = autoSaveIgnoredProperties()
        for (property in properties.filter { it !in ignored }) {
            // Each change is written without a flush, and only save() flushes. Each call adds
            // another listener, so calling this twice saves twice per change.
            property.addListener { saveProperty(preferences, property.beanName, property.value) }
        }
    }

    /**
     * Saves every property, auto-saved or not.
     */
    fun save() {
        for (property in properties) {
            saveProperty(preferences, property.beanName, property.value)
        }
        preferences.flush()
    }

    /**
     * Values of any other type, and null, are not written. An enum is stored by its constant's
     * name.
     */
    open fun saveProperty(preferences: Preferences, name: String?, value: Any?) {
        when (value) {
            is Boolean -> preferences.putBoolean(name, value)
            is Int -> preferences.putInt(name, value)
            is Float -> preferences.putFloat(name, value)
            is String -> preferences.put(name, value)
            is Enum<*> -> preferences.put(name, value.name)
            is Color -> preferences.put(name, ColorConvertor.forwards(value).toHashRGBA())
        }
    }

    /**
     * A missing key keeps the property's current value.
     */
    @Suppress("UNCHECKED_CAST")
    open fun loadProperty(property: Property<*>) {
        val name = property.beanName
        val p = property as Property<Any?>
        // The current value's type decides how the key is read. A null value, or a type not listed
        // here, leaves the property as it is.
        when (val value = p.value) {
            is Boolean -> p.value = preferences.getBoolean(name, value)
            is Int -> p.value = preferences.getInt(name, value)
            is Float -> p.value = preferences.getFloat(name, value)
            is String -> p.value = preferences.get(name, value)
            is Color -> p.value = ColorConvertor.backwards(
                Colors.get(preferences.get(name, ColorConvertor.forwards(value).toHashRGBA()))
            )
        }
    }
}
