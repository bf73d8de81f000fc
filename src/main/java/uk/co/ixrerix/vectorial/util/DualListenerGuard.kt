package uk.co.ixrerix.vectorial.util

/**
 * A class that helps 2 widgets/controls listen to each others values. e.g. given
 *
 * val sliderWidget = Slider()
 * val textWidget = TextArea()
 *
 * Having two separate listeners may cause a loop
 *   textWidget changes -> sliderWidget changes -> textWidget changes -> etc
 *
 * Instead, you can set the guard as follows :
 *
 *     val guard = DualListenerGuard()
 *
 *     sliderWidget.valueProperty.addChangeListener { _, _, newValue ->
 *         guard.updateGUI {
 *             textWidget.text = newValue.toString()
 *         }
 *    }
 *
 *    textWidget.textProperty.addChangeListener { _, _, newValue ->
 *        guard.updateModel {
 *            val value = newValue.toDoubleOrNull()
 *            sliderWidget.value = value.nullToOne()
 *        }
 *    }
 *
 *  In this example, we guard changes to the model (in this case sliderWidget), but in other
 *  cases, we might guard changes to the GUI are willing to tolerate a loop 'downstream' of the model.
 *
 *  Therefore, there is no named concept, such as Model, GUI.
 *     updateBoth <-> updateLeft <-> updateRight
 *  might make more sense in some cases.
 */
class DualListenerGuard {

    /**
     * While false, updateGUI skips its action. Only updateModel clears it, and only while its own
     * action runs.
     */
    private var allowGUIChanges = true
    private var allowModelChanges = true

    /**
     * Runs action unless an updateGUI action is in progress. Any updateGUI call made while action
     * runs, such as from a listener it triggers, is dropped, which stops the loop.
     */
    fun updateModel(action: () -> Unit) {
        if (allowModelChanges) {
            allowGUIChanges = false
            try {
                action()
            } finally {
                // Restored in finally so an exception thrown by action doesn't leave the GUI side
                // blocked for good.
                allowGUIChanges = true
            }
        }
    }

    fun updateGUI(action: () -> Unit) {
        if (allowGUIChanges) {
            allowModelChanges = false
            try {
                action()
            } finally {
                allowModelChanges = true
            }
        }
    }

}
