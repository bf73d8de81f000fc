/*
 * Builds the main window and routes every menu and tool-bar action through one Commands instance
 * attached to its root. Tab-specific actions go through onTab to whichever DiagramTab is selected.
 * The selected tab feeds derived properties for the current diagram and the zoom text. Each tab's
 * document edits bump a counter, which triggers rebuilding the Layers and Debug docks and
 * recomputing the layer commands' disabled state. Commands are defined before they are attached,
 * and the first tab is added only after all listeners exist. quit writes the window geometry into
 * VectorialSettings before saving and exiting.
 */
package uk.co.ixrerix.vectorial

import kotlin.system.exitProcess
import uk.co.ixrerix.glok.action.Action
import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.application.NodeInspector
import uk.co.ixrerix.glok.application.Stage
import uk.co.ixrerix.glok.application.dumpScene
import uk.co.ixrerix.glok.application.launch
import uk.co.ixrerix.glok.control.BorderPane
import uk.co.ixrerix.glok.control.Dock
import uk.co.ixrerix.glok.control.HBox
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.control.TabPane
import uk.co.ixrerix.glok.control.VBox
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.BooleanUnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.StringUnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.intProperty
import uk.co.ixrerix.glok.scene.Icons
import uk.co.ixrerix.glok.scene.Node
import uk.co.ixrerix.glok.theme.Tantalum
import uk.co.ixrerix.vectorial.boilerplate.modeTypeProperty
import uk.co.ixrerix.vectorial.control.ModeType
import uk.co.ixrerix.vectorial.core.Diagram
import uk.co.ixrerix.vectorial.core.Document
import uk.co.ixrerix.vectorial.core.DocumentListener
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.renderer.Renderer
import uk.co.ixrerix.vectorial.util.disableLowerLayer
import uk.co.ixrerix.vectorial.util.disableRaiseLayer

/**
 * The main window: menus and tool bars along the top, the mode tool bar on the left, the diagram
 * tabs in the centre, the docks on the right and the status bar at the bottom.
 */
class Vectorial {

    /**
     * One set of commands for the whole window, attached to its root.
     */
    val commands = Commands(icons)

    val tabPane = TabPane()

    /**
     * Shared by every tab: addTab binds each DiagramView's mode to this property.
     */
    val modeProperty by modeTypeProperty(ModeType.SELECT)
    var mode by modeProperty

    /**
     * Null when no tab is selected or the selected tab is not a DiagramTab.
     */
    val currentTabProperty = UnaryFunction(tabPane.selectedTabProperty) { it as? DiagramTab }
    val currentTab by currentTabProperty

    /**
     * Counts changes to any tab's document, so that what depends on the documents is refreshed.
     */
    private val documentChangesProperty by intProperty(0)

    private val currentDiagramProperty = UnaryFunction(currentTabProperty) { it?.diagram }

    val stage = Stage("Vectorial")

    val layersDock = Dock("Layers", VBox())

    val debugDock = Dock("Debug", VBox())

    val nodeInspector = NodeInspector(stage)

    /**
     * For example, zoom 1.5 gives Math.round(150f), shown as "Zoom 150%". With no current tab the
     * text is empty.
     */
    private val zoomText = StringUnaryFunction(currentTabProperty) { tab ->
        tab?.let { "Zoom ${Math.round(it.diagramView.zoom * 100)}%" } ?: ""
    }

    /**
     * Called by Quit once the settings are saved.
     */
    var exit: () -> Unit = { exitProcess(0) }

    init {
        layersDock.visible = false
        debugDock.visible = false
        nodeInspector.visible = false
        // The actions must have handlers before commands.attachTo runs further down.
        defineCommands()

        val optionsBar = HBox()
        // Only changes refill the bar; it starts empty, which matches SELECT's empty option list.
        modeProperty.addChangeListener { _, _, mode -> optionsBar.children.setAll(modeOptions(mode)) }

        stage.root = BorderPane().apply {
            id = "MainWindow"
            top = VBox().apply {
                + mainMenuBar(commands)
                + HBox().apply {
                    + fixedToolBar(commands)
                    + defaultToolBar(commands)
                }
                + optionsBar
            }
            left = modeToolBar(commands)
            center = tabPane
            right = VBox().apply {
                + layersDock
                + debugDock
            }
            bottom = HBox().apply {
                id = "StatusBar"
                visibleProperty.bindTo(VectorialSettings.showStatusBarProperty)
                + Label("").apply { textProperty.bindTo(zoomText) }
            }
        }
        // Attached after the root is complete.
        commands.attachTo(stage.root)

        currentDiagramProperty.addListener { refreshDocks() }
        documentChangesProperty.addListener { refreshDocks() }
        VectorialSettings.showSelectionChangesProperty.addListener { refreshDocks() }
        VectorialSettings.maxHistoryMenuItemsProperty.addListener { refreshDocks() }
        VectorialSettings.darkThemeProperty.addListener { applyTheme() }
        // The listener above fires only on later changes, so the starting theme is applied here.
        applyTheme()
        // Added last so that selecting it reaches listeners already in place and the docks are
        // filled for the first time.
        addTab(DiagramTab())
    }

    fun addTab(tab: DiagramTab) {
        tab.diagramView.modeProperty.bindTo(modeProperty)
        tab.document.addListener(object : DocumentListener {
            override fun documentChanged(document: Document, change: Change, isUndo: Boolean) {
                // Only the change in value matters; it acts as a signal to refresh the docks and
                // layer-command states.
                documentChangesProperty.value ++
            }
        })
        // Each tab's zoom is added as a dependent. A zoom change on any tab recomputes the text,
        // which still reads only the current tab.
        zoomText.addDependent(tab.diagramView.zoomProperty)
        tabPane.tabs.add(tab)
        tabPane.selectedTabProperty.value = tab
    }

    fun start() {
        stage.width = VectorialSettings.sceneWidth
        stage.height = VectorialSettings.sceneHeight
        stage.maximised = VectorialSettings.maximised
        // Closing the window takes the same path as Quit, so settings are saved either way.
        stage.onCloseRequested = { quit() }
        stage.show()
    }

    /**
     * Saves every setting, the window's size included, then exits.
     */
    fun quit() {
        // A maximised size is not stored, so the remembered width and height stay the un-maximised
        // ones.
        if (!stage.maximised) {
            VectorialSettings.sceneWidth = stage.width
            VectorialSettings.sceneHeight = stage.height
        }
        VectorialSettings.maximised = stage.maximised
        VectorialSettings.save()
        stage.close()
        // Runs last, after the stage is closed.
        exit()
    }

    private fun modeOptions(mode: ModeType): List<Node> = when (mode) {
        ModeType.RECTANGLE -> listOf(RectangleToolBar())
        ModeType.ELLIPSE -> listOf(EllipseToolBar())
        else -> emptyList()
    }

    private fun applyTheme() {
        Tantalum.colorScheme = if (VectorialSettings.darkTheme) Tantalum.darkColorScheme else Tantalum.defaultColorScheme
    }

    /**
     * Runs block on the current tab, if there is one.
     */
    private fun onTab(action: Action, block: DiagramTab.() -> Unit) {
        // With no current tab, the action does nothing.
        commands.handle(action) { currentTab?.block() }
    }

    private fun defineCommands() = with(VectorialActions) {
        commands.handle(FILE_SETTINGS) { SettingsDialog(VectorialSettings).show() }
        commands.handle(FILE_CLOSE) { currentTab?.let { tabPane.tabs.remove(it) } }
        commands.handle(FILE_QUIT) { quit() }

        // The setting is read each time the action runs, not when it is registered.
        onTab(EDIT_UNDO) { onUndo(VectorialSettings.skipSelectionChanges) }
        onTab(EDIT_REDO) { onRedo(VectorialSettings.skipSelectionChanges) }
        onTab(EDIT_CUT) { onCut() }
        onTab(EDIT_COPY) { onCopy() }
        onTab(EDIT_PASTE) { onPaste() }
        onTab(EDIT_DUPLICATE) { onDuplicate() }
        onTab(EDIT_DELETE) { onDelete() }
        onTab(EDIT_SELECT_ALL) { onSelectAll() }
        onTab(EDIT_SELECT_EVERYTHING) { onSelectEverything() }
        onTab(EDIT_SELECT_NONE) { onSelectNone() }
        onTab(OBJECT_GROUP) { onGroup() }
        onTab(OBJECT_UNGROUP) { onUngroup() }

        onTab(ZOOM_RESET) { onZoomReset() }
        onTab(ZOOM_IN) { onZoomIn() }
        onTab(ZOOM_OUT) { onZoomOut() }

        // Each toggle ties an action's checked state to the boolean property in both directions.
        commands.toggle(VIEW_SHOW_MENUBAR, VectorialSettings.showMenuBarProperty)
        commands.toggle(VIEW_SHOW_FIXED_TOOLBAR, VectorialSettings.showFixedToolBarProperty)
        commands.toggle(VIEW_SHOW_STATUS_BAR, VectorialSettings.showStatusBarProperty)
        commands.toggle(THEME_DARK, VectorialSettings.darkThemeProperty)
        commands.toggle(DOCK_LAYERS, layersDock.visibleProperty)
        commands.toggle(DOCK_DEBUG, debugDock.visibleProperty)
        commands.toggle(DOCK_NODE_INSPECTOR, nodeInspector.visibleProperty)

        onTab(LAYER_TOP) { onLayerToTop() }
        onTab(LAYER_RAISE) { onRaiseLayer() }
        onTab(LAYER_LOWER) { onLowerLayer() }
        onTab(LAYER_BOTTOM) { onLayerToBottom() }
        // Recomputed when the current diagram changes and also on every document change through
        // the counter dependent.
        val disableRaise = BooleanUnaryFunction(currentDiagramProperty) { it.disableRaiseLayer() }.apply {
            addDependent(documentChangesProperty)
        }
        val disableLower = BooleanUnaryFunction(currentDiagramProperty) { it.disableLowerLayer() }.apply {
            addDependent(documentChangesProperty)
        }
        // To Top shares Raise's disabled state, and To Bottom shares Lower's.
        commands.disable(LAYER_TOP, disableRaise)
        commands.disable(LAYER_RAISE, disableRaise)
        commands.disable(LAYER_LOWER, disableLower)
        commands.disable(LAYER_BOTTOM, disableLower)

        commands.handle(DEBUG_DUMP_SCENE) { println(dumpScene(stage.root)) }

        // The five mode actions act as one radio group whose checked choice follows modeProperty.
        commands.radioChoices(modeProperty) {
            choice(MODE_SELECT, ModeType.SELECT)
            choice(MODE_RECTANGLE, ModeType.RECTANGLE)
            choice(MODE_POLYGON, ModeType.POLYGON)
            choice(MODE_ELLIPSE, ModeType.ELLIPSE)
            choice(MODE_BEZIER, ModeType.BEZIER)
        }
    }

    /**
     * The Layers dock lists the current diagram's layers, each with its hide/show toggle; the
     * Debug dock lists the current history's entries, newest first.
     */
    private fun refreshDocks() {
        // Both docks are rebuilt from scratch on every call.
        val diagram: Diagram? = currentDiagramProperty.value
        layersDock.content.children.setAll(diagram?.layers.orEmpty().map { layer ->
            HBox().apply {
                + Commands(icons).run {
                    toggle(VectorialActions.LAYER_HIDE_SHOW, layer.isVisibleProperty)
                    toggleButton(VectorialActions.LAYER_HIDE_SHOW)
                }
                + Label(layer.name)
            }
        })
        // Entries [a, s, b, c], where s is selection-only, showSelectionChanges false and a
        // maximum of 2, filter to [a, b, c], reverse to [c, b, a] and keep [c, b]. Filtering
        // before take stops hidden entries from using up slots.
        val entries = diagram?.document?.history?.entries.orEmpty()
            .filter { VectorialSettings.showSelectionChanges || !it.isSelectionOnly }
            .reversed()
            .take(VectorialSettings.maxHistoryMenuItems)
        debugDock.content.children.setAll(entries.map { Label(it.label) })
    }

    companion object {

        /**
         * One Icons shared by the window's Commands and every per-layer Commands.
         */
        val icons = Icons()

        @JvmStatic
        fun main(args: Array<String>) {
            // Inside launch's block, the Renderer is constructed before the window is built and
            // shown.
            launch {
                Renderer()
                Vectorial().start()
            }
        }
    }
}
