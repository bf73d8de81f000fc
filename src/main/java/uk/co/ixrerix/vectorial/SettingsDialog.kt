/*
 * Builds a window with one row per setting, labelled with the property's beanName minus any
 * trailing "Property", next to an editor picked by the runtime type of the setting's current
 * value. Booleans and enums bind both ways to a check box or choice box. Every other type is
 * edited as text through a guarded pair of listeners. Edits reach the setting at once, and Reset
 * restores the recorded defaults, which flow back into the editors through those same bindings and
 * listeners.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.application.Stage
import uk.co.ixrerix.glok.control.BorderPane
import uk.co.ixrerix.glok.control.Button
import uk.co.ixrerix.glok.control.CheckBox
import uk.co.ixrerix.glok.control.ChoiceBox
import uk.co.ixrerix.glok.control.HBox
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.control.ScrollPane
import uk.co.ixrerix.glok.control.TextField
import uk.co.ixrerix.glok.control.VBox
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.util.ColorConvertor
import uk.co.ixrerix.vectorial.util.DualListenerGuard

/**
 * Lists every setting with an editor for its type. Each edit applies at once; Reset restores the
 * defaults.
 */
class SettingsDialog(val settings: AbstractSettings) {

    val stage = Stage("Settings")

    init {
        stage.width = 500f
        stage.height = 700f
        stage.root = BorderPane().apply {
            id = "Settings"
            center = ScrollPane(VBox().apply {
                // Rows follow settings.properties, so they appear in the order the settings class
                // declares its properties.
                settings.properties.forEach { + row(it) }
            })
            bottom = HBox().apply {
                + Button("Reset").apply { onAction = { settings.resetToDefaults() } }
            }
        }
    }

    fun show() = stage.show()

    private fun row(property: Property<*>) = HBox().apply {
        + Label(property.beanName.orEmpty().removeSuffix("Property"))
        + editor(property)
    }

    @Suppress("UNCHECKED_CAST")
    private fun editor(property: Property<*>): Node {
        val p = property as Property<Any?>
        // The editor type is fixed when the dialog is built. Any value not matched below, Strings
        // included, is edited as raw text and stored as the typed String.
        return when (val value = p.value) {
            is Boolean -> CheckBox("").apply { selectedProperty.bidirectionalBind(property as Property<Boolean>) }
            is Enum<*> -> ChoiceBox<Any?>(value.declaringJavaClass.enumConstants.toList()).apply {
                // The choices are every constant of the value's enum class, taken from
                // declaringJavaClass.
                valueProperty.bidirectionalBind(p)
            }
            is Int -> textEditor(p, { it.toString() }, { it.toInt() })
            is Float -> textEditor(p, { it.toString() }, { it.toFloat() })
            is uk.co.ixrerix.vectorial.core.Color ->
                textEditor(p, { (it as uk.co.ixrerix.vectorial.core.Color).toHashRGBA() }, { Colors.get(it) })
            is uk.co.ixrerix.glok.scene.Color -> textEditor(
                p,
                { ColorConvertor.forwards(it as uk.co.ixrerix.glok.scene.Color).toHashRGBA() },
                { ColorConvertor.backwards(Colors.get(it)) }
            )
            else -> textEditor(p, { it.toString() }, { it })
        }
    }

    /**
     * Text that doesn't parse leaves the setting as it was.
     */
    private fun textEditor(property: Property<Any?>, toText: (Any?) -> String, fromText: (String) -> Any?) =
        TextField(toText(property.value)).apply {
            // Both directions run through the one guard: updateGUI for setting-to-text and
            // updateModel for text-to-setting.
            val guard = DualListenerGuard()
            // Any change to the setting, such as a Reset, rewrites the text.
            property.addChangeListener { _, _, new -> guard.updateGUI { text = toText(new) } }
            // Typing "12a" into an Int field makes toInt throw; runCatching swallows the error, so
            // the setting keeps its previous value, say 12. An empty field fails the same way.
            textProperty.addChangeListener { _, _, new ->
                guard.updateModel { runCatching { fromText(new) }.onSuccess { property.value = it } }
            }
        }
}
