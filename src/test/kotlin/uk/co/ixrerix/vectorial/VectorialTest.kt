/*
 * Drives a whole Vectorial window through its key dispatcher and its commands, then checks the
 * diagram, selection, history, tab title, settings and tool windows. The counts rely on the
 * starting document: its first layer holds six shapes added in one history entry, "Add dummy
 * shapes"; two of them are guide lines, which select all leaves out, so it picks four. Every test
 * builds its own app, and restoreSettings resets the shared VectorialSettings afterwards, because
 * several tests change it.
 */
package uk.co.ixrerix.vectorial

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.event.Key
import uk.co.ixrerix.glok.theme.Tantalum
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.shape.Group

/**
 * Each job run the way a user runs it: keys go through the window's key dispatcher, menu items
 * through the window's commands.
 */
class VectorialTest {

    private val app = Vectorial()

    /**
     * Read through a getter, so each use sees the tab that is current at that moment.
     */
    private val tab get() = app.currentTab!!

    /**
     * Also a getter, so it reads the first layer as it is after earlier steps.
     */
    private val layer get() = tab.diagram.layers.first()

    private fun press(key: Key, control: Boolean = false, shift: Boolean = false, alt: Boolean = false) =
        app.stage.dispatchKey(key, control, shift, alt)

    /**
     * The result is false when the action is disabled, which is what the layer test relies on.
     */
    private fun menu(action: uk.co.ixrerix.glok.action.Action) = app.commands.fire(action)

    @AfterEach
    fun restoreSettings() {
        VectorialSettings.resetToDefaults()
    }

    @Test
    fun zoomFollowsTheKeysAndShowsInTheStatusBar() {
        press(Key.EQUALS)
        press(Key.EQUALS, shift = true)
        // Each zoom-in key press adds 0.2, with or without shift: 1 → 1.2 → 1.4.
        assertEquals(1.4f, tab.diagramView.zoom, 0.001f)
        press(Key.MINUS)
        assertEquals(1.2f, tab.diagramView.zoom, 0.001f)
        val status = app.stage.root.let { it as uk.co.ixrerix.glok.control.BorderPane }.bottom!!
        // The status bar's first Label shows the zoom as a percentage: 1.2 shows as "Zoom 120%".
        assertEquals("Zoom 120%", (status.children.first() as Label).text)
        menu(VectorialActions.ZOOM_RESET)
        assertEquals(1f, tab.diagramView.zoom)
    }

    @Test
    fun undoAndRedoMarkTheTabSavedAtTheSavedPoint() {
        // The "* " prefix marks unsaved changes, which here are the starting shapes.
        assertEquals("* New Document", tab.text)
        press(Key.Z, control = true)
        // Undoing the one starting entry reaches the saved point, so the mark goes and the layer
        // is empty.
        assertEquals("New Document", tab.text)
        assertTrue(layer.shapes.isEmpty())
        press(Key.Y, control = true)
        assertEquals("* New Document", tab.text)
        assertEquals(6, layer.shapes.size)
    }

    @Test
    fun undoSkipsSelectionChangesWhenSetTo() {
        VectorialSettings.skipSelectionChanges = true
        press(Key.A, control = true)
        press(Key.Z, control = true)
        // With skipSelectionChanges on, undo passes over the select-all entry, so a single undo
        // removes the starting shapes.
        assertTrue(layer.shapes.isEmpty())
    }

    @Test
    fun selectAllLeavesGuideLinesOutWhileSelectEverythingTakesThem() {
        press(Key.A, control = true)
        // Select all takes the four shapes that are not guide lines.
        assertEquals(4, tab.diagram.selection.shapes.size)
        press(Key.A, shift = true)
        // Shift+A also takes the two guide lines: 6.
        assertEquals(6, tab.diagram.selection.shapes.size)
        press(Key.A, control = true, shift = true)
        // Ctrl+Shift+A clears the selection.
        assertTrue(tab.diagram.selection.shapes.isEmpty())
    }

    @Test
    fun groupAndUngroup() {
        press(Key.A, control = true)
        press(Key.G, control = true)
        // The four shapes become one group beside the two guide lines: 2 + 1 = 3.
        assertEquals(3, layer.shapes.size)
        assertTrue(tab.diagram.selection.shapes.single() is Group)
        press(Key.U, control = true)
        assertEquals(6, layer.shapes.size)
    }

    @Test
    fun cutCopyPasteDuplicateAndDelete() {
        press(Key.A, control = true)
        press(Key.C, control = true)
        press(Key.V, control = true)
        // Pasting copies the 4 selected shapes: 6 + 4 = 10.
        assertEquals(10, layer.shapes.size)
        press(Key.D, control = true)
        // Duplicate adds 4 more (14), so the pasted shapes must have been the selection; cut then
        // takes 4 away again (10).
        assertEquals(14, layer.shapes.size)
        press(Key.X, control = true)
        assertEquals(10, layer.shapes.size)
        menu(VectorialActions.EDIT_SELECT_ALL)
        press(Key.DELETE, control = true)
        // Of the 10 shapes, 8 are not guide lines; select all takes those 8 and delete leaves the
        // 2 guide lines.
        assertEquals(2, layer.shapes.size)
        menu(VectorialActions.EDIT_PASTE)
        // The clipboard still holds the 4 cut shapes: 2 + 4 = 6.
        assertEquals(6, layer.shapes.size)
    }

    @Test
    fun layerMovesAreDisabledAtTheEnds() {
        val bottom = layer
        tab.diagram.addLayer(Layer.create("top")).now()
        press(Key.A, control = true)
        // The first layer in the list is the top one and the last is the bottom one. "default"
        // starts last, so lowering it is refused.
        assertFalse(menu(VectorialActions.LAYER_LOWER))
        assertTrue(menu(VectorialActions.LAYER_RAISE))
        assertEquals(listOf("default", "top"), tab.diagram.layers.map { it.name })
        // After the raise, "default" is first, so moving it to the top is refused.
        assertFalse(menu(VectorialActions.LAYER_TOP))
        assertTrue(menu(VectorialActions.LAYER_BOTTOM))
        assertEquals(bottom, tab.diagram.layers.last())
    }

    @Test
    fun viewMenuTogglesTheBarsAndTheTheme() {
        press(Key.M, control = true)
        // Ctrl+M toggles the stored showMenuBar setting.
        assertFalse(VectorialSettings.showMenuBar)
        press(Key.M, control = true)
        assertTrue(VectorialSettings.showMenuBar)
        menu(VectorialActions.VIEW_SHOW_STATUS_BAR)
        // The status bar is the root's bottom node, and this command hides it.
        assertFalse((app.stage.root as uk.co.ixrerix.glok.control.BorderPane).bottom!!.visible)
        menu(VectorialActions.THEME_DARK)
        assertEquals(Tantalum.darkColorScheme, Tantalum.colorScheme)
    }

    @Test
    fun toolWindowsShowTheLayersAndTheHistory() {
        press(Key.L, control = true, shift = true)
        assertTrue(app.layersDock.visible)
        assertTrue(app.layersDock.content.children.single().children.any { (it as? Label)?.text == "default" })
        press(Key.D, control = true, shift = true)
        press(Key.A, control = true)
        press(Key.G, control = true)
        // The debug dock lists history entries with the newest first; the selection change does
        // not appear as an entry.
        assertEquals(listOf("Group", "Add dummy shapes"), app.debugDock.content.children.map { (it as Label).text })
        press(Key.N, control = true, shift = true)
        assertTrue(app.nodeInspector.visible)
        press(Key.N, control = true, shift = true)
    }

    /**
     * The dump also shows that the window holds every part that the start lays out.
     */
    @Test
    fun dumpScenePrintsTheWindowsParts() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // System.out is captured because the dump prints there.
        System.setOut(PrintStream(out))
        try {
            menu(VectorialActions.DEBUG_DUMP_SCENE)
        } finally {
            // Put back in finally so a failing command cannot leave output captured for later
            // tests.
            System.setOut(old)
        }
        for (id in listOf("MenuBar", "FixedToolBar", "DefaultToolBar", "ModeToolBar", "DiagramView", "StatusBar")) {
            // Each part is printed with "#" before its id.
            assertTrue(out.toString().contains("#$id"), id)
        }
    }

    @Test
    fun closeRemovesTheTabAndQuitSavesTheSettings() {
        var exited = false
        // Replacing exit with a flag lets the test see that quit calls it.
        app.exit = { exited = true }
        press(Key.F4, control = true)
        // Ctrl+F4 closed the only tab.
        assertTrue(app.tabPane.tabs.isEmpty())
        // Removing the key means only the save done by quit can supply the width checked below.
        VectorialSettings.preferences.remove("sceneWidthProperty")
        press(Key.Q, control = true)
        assertTrue(exited)
        assertEquals(app.stage.width, VectorialSettings.preferences.getFloat("sceneWidthProperty", 0f))
    }
}
