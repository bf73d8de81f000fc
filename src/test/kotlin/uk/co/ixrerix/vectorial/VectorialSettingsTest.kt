/*
 * Checks how VectorialSettings keeps its values in its preferences store: colours written as hash
 * RGBA strings and read back by loadProperty, a property that reaches the store only through save,
 * an enum value that survives a save and a load, diagramScale following GlokSettings.globalScale
 * only while highDPIAware is on, and SettingsDialog applying an edit at once, with its button
 * putting back the defaults. VectorialSettings is one shared object, so restoreSettings runs after
 * every test to keep one test's values from leaking into the next.
 */
package uk.co.ixrerix.vectorial

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import uk.co.ixrerix.glok.application.GlokSettings
import uk.co.ixrerix.glok.control.BorderPane
import uk.co.ixrerix.glok.control.Button
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.control.ScrollPane
import uk.co.ixrerix.glok.control.TextField
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.shape.EllipseType

class VectorialSettingsTest {

    /**
     * Keys in this store are the property names, such as "paperColorProperty", so tests can read
     * and write the raw stored strings.
     */
    private val preferences = VectorialSettings.preferences

    @AfterEach
    fun restoreSettings() {
        VectorialSettings.resetToDefaults()
        // globalScale is set back to 1 separately from resetToDefaults.
        GlokSettings.globalScale = 1f
    }

    @Test
    fun theDiagramScaleFollowsAChangedGlobalScaleOnlyWhileHighDPIAware() {
        VectorialSettings.highDPIAware = true
        GlokSettings.globalScale = 2f
        // With highDPIAware on, diagramScale takes the global scale of 2.
        assertEquals(2f, VectorialSettings.diagramScale)
        VectorialSettings.highDPIAware = false
        // Turned off, diagramScale is 1 even though globalScale is still 2.
        assertEquals(1f, VectorialSettings.diagramScale)
    }

    @Test
    fun aChangedColourIsStoredAsHashRGBAAndReadBackByALoad() {
        VectorialSettings.paperColor = Colors["#ff000080"]
        assertEquals("#ff000080", preferences.get("paperColorProperty", null))
        preferences.put("paperColorProperty", "#00ff00ff")
        VectorialSettings.loadProperty(VectorialSettings.paperColorProperty)
        // The stored "#00ff00ff" loads equal to Colors["#0f0"], so the short form and the
        // eight-digit form with alpha ff give the same colour.
        assertEquals(Colors["#0f0"], VectorialSettings.paperColor)

        // The toolkit's colours too, green kept apart from blue.
        VectorialSettings.darkAccentColor = uk.co.ixrerix.glok.scene.Color(0f, 1f, 0.2f)
        // Green 1 becomes ff and blue 0.2 becomes 0.2 × 255 = 51 = 0x33, so a mix-up of those two
        // channels would show in the string; alpha 1 gives ff.
        assertEquals("#00ff33ff", preferences.get("darkAccentColorProperty", null))
        preferences.put("darkAccentColorProperty", "#11223344")
        VectorialSettings.loadProperty(VectorialSettings.darkAccentColorProperty)
        // Loading leaves the stored string unchanged.
        assertEquals("#11223344", preferences.get("darkAccentColorProperty", null))
        // The second pair of digits, 0x22, ends up as the green channel.
        assertEquals(0x22 / 255f, VectorialSettings.darkAccentColor.green)
    }

    @Test
    fun anIgnoredPropertyIsSavedOnlyBySave() {
        // Removing the key first stops a value left by an earlier run from passing the check
        // below.
        preferences.remove("polygonSidesProperty")
        VectorialSettings.polygonSides = 7
        // Setting this property does not write it to the store.
        assertNull(preferences.get("polygonSidesProperty", null))
        VectorialSettings.save()
        assertEquals(7, preferences.getInt("polygonSidesProperty", 0))
    }

    @Test
    fun anEnumSettingRoundTrips() {
        VectorialSettings.ellipseType = EllipseType.CHORD
        VectorialSettings.save()
        // Setting WHOLE after the save means only a load that reads the stored CHORD can pass.
        VectorialSettings.ellipseType = EllipseType.WHOLE
        VectorialSettings.loadProperty(VectorialSettings.ellipseTypeProperty)
        assertEquals(EllipseType.CHORD, VectorialSettings.ellipseType)
    }

    @Test
    fun theDialogAppliesAnEditAtOnceAndResetRestoresTheDefaults() {
        // The dialog's root is a BorderPane whose centre ScrollPane holds one row per setting,
        // each a Label followed by a TextField.
        val root = SettingsDialog(VectorialSettings).stage.root as BorderPane
        val rows = (root.center as ScrollPane).content!!.children
        val row = rows.first { (it.children[0] as Label).text == "handleSize" }
        (row.children[1] as TextField).text = "9.5"
        // Typing into the field updates the setting straight away, with no confirm step.
        assertEquals(9.5f, VectorialSettings.handleSize)
        (root.bottom!!.children.single() as Button).onAction!!()
        // The bottom's only Button puts the settings back to their defaults, and 6 is the default
        // handleSize.
        assertEquals(6f, VectorialSettings.handleSize)
    }
}
