/*
 * A tab that owns one document and its diagram, shows it in a DiagramView bound to
 * VectorialSettings, and turns editor commands into diagram operations. It listens to the
 * document, so each change marks it dirty and refreshes the saved flag, which together with the
 * file drives the tab title. Most commands get a change from the diagram and call now() on it, and
 * the selection, undo and redo commands do nothing while a history batch is open. Copied shapes go
 * into a clipboard held by the companion object.
 */
package uk.co.ixrerix.vectorial

import java.io.File

import uk.co.ixrerix.glok.control.Tab
import uk.co.ixrerix.glok.property.boilerplate.BooleanProperty
import uk.co.ixrerix.glok.property.boilerplate.ReadOnlyBooleanProperty
import uk.co.ixrerix.glok.property.boilerplate.ReadOnlyOptionalFileProperty
import uk.co.ixrerix.glok.property.boilerplate.OptionalFileProperty
import uk.co.ixrerix.glok.property.boilerplate.StringBinaryFunction
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.glok.property.boilerplate.optionalFileProperty
import uk.co.ixrerix.vectorial.control.DiagramView
import uk.co.ixrerix.vectorial.core.Angle
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.Diagram
import uk.co.ixrerix.vectorial.core.Document
import uk.co.ixrerix.vectorial.core.DocumentListener
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.core.shape.Bezier
import uk.co.ixrerix.vectorial.core.shape.GeometryShape
import uk.co.ixrerix.vectorial.core.shape.GuideLine
import uk.co.ixrerix.vectorial.core.shape.Line
import uk.co.ixrerix.vectorial.core.shape.Polygon
import uk.co.ixrerix.vectorial.core.shape.Shape
import uk.co.ixrerix.vectorial.core.shape.ShapeStyle

class DiagramTab : Tab("Diagram"), DocumentListener {

    val document: Document = Document.create()

    val diagram: Diagram = document.diagram

    /**
     * The view's sampling and scale follow the global settings here; the other view properties are
     * bound in bindPreferences.
     */
    val diagramView: DiagramView = DiagramView(document.diagram).apply {
        id = "DiagramView"

        multiSampleProperty.bindTo(VectorialSettings.multiSampleProperty)
        scaleProperty.bindTo(VectorialSettings.diagramScaleProperty)
    }


    /**
     * Starts null, meaning the document has no file yet, and the title then reads New Document.
     */
    private val mutableFileProperty: OptionalFileProperty by optionalFileProperty(null)

    val fileProperty: ReadOnlyOptionalFileProperty = mutableFileProperty.asReadOnly()

    var file: File? by mutableFileProperty
        private set


    /**
     * Seeded from the document's own saved state and afterwards updated only in documentChanged.
     */
    private val mutableSavedProperty: BooleanProperty by booleanProperty(document.isSaved)

    val savedProperty: ReadOnlyBooleanProperty = mutableSavedProperty.asReadOnly()

    var saved: Boolean by mutableSavedProperty
        private set


    /**
     * Recomputed when the file or the saved flag changes; for example file plan.vec while unsaved
     * gives "* plan.vec", and no file while saved gives "New Document".
     */
    private val tabTitleProperty = StringBinaryFunction(fileProperty, savedProperty) { file, saved ->
        (file?.name ?: "New Document").let {
            if (saved) it else "* $it"
        }
    }

    /**
     * Set to true whenever the document changes.
     */
    val dirtyProperty: BooleanProperty by booleanProperty(true)
    /**
     * Nothing here clears it: it starts true and documentChanged only ever sets it to true.
     */
    var dirty by dirtyProperty

    /**
     * The listener is registered before the test shapes go in, so any notifications from them
     * reach documentChanged; the title is bound afterwards and the view becomes the tab's content
     * last.
     */
    init {
        document.addListener(this)
        bindPreferences()
        addTestShapes()
        textProperty.bindTo(tabTitleProperty)
        content = diagramView
    }


    private fun addTestShapes() {
        val layer = Layer.create("default")

        val line0 = Line.create(Vector2(100f, 100f), Vector2(200f, 200f))
        val line0s = line0.createShape(
            "line0",
            ShapeStyle.create(edgeColor = Colors["red"])
        )

        // Starts where line0 ends, (200,200), and runs to (100,300).
        val line1 = Line.create(line0.end.eval(), Vector2(100f, 300f))
        val line1s = line1.createShape(
            "line1",
            ShapeStyle.create(edgeColor = Colors["purple"])
        )

        // Runs from line1's end (100,300) back to line0's midpoint, ((100+200)/2, (100+200)/2) =
        // (150,150).
        val line2 = Line.create(line1.end.eval(), (line0.start.eval() + line0.end.eval()) / 2f)
        val line2s = line2.createShape(
            "line2",
            ShapeStyle.create()
        )

        val guideLine0 = GuideLine.create(Vector2(50f, 0f), Angle.degrees(90.0))
        val guideLine0s = guideLine0.createShape("guide0", ShapeStyle.guideLineStyle)

        val guideLine1 = GuideLine.create(Vector2(0f, 50f), Angle.degrees(0.0))
        val guideLine1s = guideLine1.createShape("guide1", ShapeStyle.guideLineStyle)

        val square = Polygon.create(4, Vector2(30f, 30f), Vector2(10f, 10f))

        Bezier.create(line0.start.eval(), line1.start.eval(), line2.start.eval(), line2.end.eval())

        val squareShape = square.createShape(
            "square",
            ShapeStyle.create(edgeColor = Colors["green"])
        )

        // The layer is added and applied before the history is cleared, so undoing the batch below
        // removes the shapes but leaves the layer in place.
        diagram.addLayer(layer).now()

        // Start the history afresh before adding the shapes as a single batch
        diagram.document.history.clear()
        // Each addShape result is handed to batch instead of calling now() on it, so all six
        // additions form one history entry.
        document.history.batch(
            "Add dummy shapes",
            layer.addShape(guideLine0s),
            layer.addShape(guideLine1s),
            layer.addShape(line0s),
            layer.addShape(line1s),
            layer.addShape(line2s),
            layer.addShape(squareShape)
        )
    }


    /**
     * Bind the diagramView to the preferences.
     */
    private fun bindPreferences() {
        // Every tab binds to the same VectorialSettings properties, so a change in preferences
        // reaches each tab's view without further code here.
        diagramView.combineBoundingBoxesProperty.bindTo(VectorialSettings.combineBoundingBoxesProperty)

        diagramView.handleBorderColorProperty.bindTo(VectorialSettings.handleBorderColorProperty)
        diagramView.handleColorProperty.bindTo(VectorialSettings.handleColorProperty)
        diagramView.fixedHandleColorProperty.bindTo(VectorialSettings.fixedHandleColorProperty)
        diagramView.selectedHandleColorProperty.bindTo(VectorialSettings.selectedHandleColorProperty)

        diagramView.selectionColorProperty.bindTo(VectorialSettings.selectionColorProperty)
        diagramView.borderColorProperty.bindTo(VectorialSettings.borderColorProperty)
        diagramView.backgroundColorProperty.bindTo(VectorialSettings.backgroundColorProperty)
        diagramView.paperColorProperty.bindTo(VectorialSettings.paperColorProperty)

        diagramView.polygonSidesProperty.bindTo(VectorialSettings.polygonSidesProperty)
        diagramView.polygonTypeProperty.bindTo(VectorialSettings.polygonTypeProperty)
        diagramView.quadrilateralTypeProperty.bindTo(VectorialSettings.quadrilateralTypeProperty)
        diagramView.centeredProperty.bindTo(VectorialSettings.centeredProperty)
        diagramView.ellipseTypeProperty.bindTo(VectorialSettings.ellipseTypeProperty)

        diagramView.handleSizeProperty.bindTo(VectorialSettings.handleSizeProperty)
        diagramView.lineThresholdProperty.bindTo(VectorialSettings.lineThresholdProperty)
        diagramView.controlPointThresholdProperty.bindTo(VectorialSettings.controlPointThresholdProperty)
        diagramView.constructionLineThicknessProperty.bindTo(VectorialSettings.constructionLineThicknessProperty)
        diagramView.selectionLineThicknessProperty.bindTo(VectorialSettings.selectionLineThicknessProperty)
    }

    /**
     * The dirty check avoids rewriting a property that is already true; saved is re-read from the
     * history on every change, including undo and redo, instead of simply being set false.
     */
    override fun documentChanged(document: Document, change: Change, isUndo: Boolean) {
        if (!dirty) {
            dirty = true
        }
        saved = document.history.isDocumentSaved
    }


    /**
     * Below 0.1 the zoom snaps to 0.1; otherwise the step is 0.1 up to 1, 0.2 up to 2, then 0.5,
     * e.g. 0.9 → 1.0 → 1.2, and 1.8 → 2.0 → 2.5. The 0.99 and 1.99 bounds let a value that rounded
     * slightly under 1 or 2 still take the larger step.
     */
    fun onZoomIn() {
        if (diagramView.zoom < 0.1f) {
            diagramView.zoom = 0.1f
        } else {
            diagramView.zoom += when {
                diagramView.zoom >= 1.99f -> 0.5f
                diagramView.zoom > 0.99f -> 0.2f
                else -> 0.1f
            }
        }
    }

    /**
     * Steps mirror onZoomIn with a finer bottom range: 2.5 → 2.0 → 1.8, 1.0 → 0.9, 0.1 → 0.09, and
     * anything under 0.02 is pinned to 0.01, so stepping down stops at 0.01.
     */
    fun onZoomOut() {
        if (diagramView.zoom < 0.02f) {
            diagramView.zoom = 0.01f
        } else {
            diagramView.zoom -= when {
                diagramView.zoom <= 0.1f -> 0.01f
                diagramView.zoom <= 1.0f -> 0.1f
                diagramView.zoom <= 2.0f -> 0.2f
                else -> 0.5f
            }
        }
    }

    fun onZoomReset() {
        // When already at 1:1, centre the view on the diagram instead.
        if (diagramView.zoom == 1.0f) {
            // The centre is half the diagram's width and height, so an 800 by 600 diagram centres
            // on (400, 300).
            diagramView.centerX = diagram.width() / 2
            diagramView.centerY = diagram.height() / 2
        } else {
            diagramView.zoom = 1.0f
        }
    }

    /**
     * Undo and redo are ignored while a batch is being built, so the history is never stepped in
     * the middle of one; skipSelectionChanges is passed straight to the history.
     */
    fun onUndo(skipSelectionChanges: Boolean)  {
        val history = document.history
        if (!history.isBatchStarted) {
            history.undo(skipSelectionChanges)
        }
    }

    fun onRedo(skipSelectionChanges: Boolean)  {
        val history = document.history
        if (!history.isBatchStarted) {
            history.redo(skipSelectionChanges)
        }
    }

    /**
     * Gathers every shape of every layer except geometry shapes whose geometry is a GuideLine,
     * then selects them all in one change.
     */
    fun onSelectAll() {
        val toSelect = mutableListOf<Shape>()
        for (layer in diagram.layers) {
            toSelect.addAll(layer.shapes.filter {
                // We do not allow guide lines to be selected
                it !is GeometryShape || it.geometry !is GuideLine
            })
        }
        if (!diagram.document.history.isBatchStarted) {
            diagram.select(toSelect)?.now()
        }
    }

    /**
     * Unlike onSelectAll, guide lines are included.
     */
    fun onSelectEverything() {
        val toSelect = mutableListOf<Shape>()
        for (layer in diagram.layers) {
            toSelect.addAll(layer.shapes)
        }
        if (!diagram.document.history.isBatchStarted) {
            diagram.select(toSelect)?.now()
        }
    }

    fun onSelectNone() {
        if (!diagram.document.history.isBatchStarted) {
            diagram.clearSelection()?.now()
        }
    }

    /**
     * Only a non-null change from group has now() called on it; the methods below follow the same
     * pattern.
     */
    fun onGroup(){
        diagram.group()?.now()
    }

    fun onUngroup(){
        diagram.ungroup()?.now()
    }

    /**
     * Copies the selected shapes to the clipboard, then removes them.
     */
    fun onCut() {
        // Copying must come first, while the selection still holds the shapes that deleteSelection
        // then removes; an empty selection leaves the clipboard as it was.
        onCopy()
        diagram.deleteSelection("Cut")?.now()
    }

    /**
     * The clipboard holds copies, so later edits of the shapes don't change what is pasted.
     */
    fun onCopy() {
        if (diagram.selection.shapes.isNotEmpty()) {
            clipboard = diagram.selection.shapes.map { it.copy() }
        }
    }

    fun onPaste() {
        // Reads the companion clipboard, so it can hold shapes copied in another tab.
        diagram.addCopies(clipboard)?.now()
    }

    fun onDuplicate() {
        // Copies straight from the current selection and leaves the clipboard untouched;
        // "Duplicate" is the label passed along, as "Cut" is in onCut.
        diagram.addCopies(diagram.selection.shapes, "Duplicate")?.now()
    }

    fun onDelete() {
        diagram.deleteSelection()?.now()
    }

    fun onLayerToTop() {
        // The layer methods take no argument, so which layer moves is decided inside the diagram.
        diagram.moveLayerToTop()?.now()
    }

    fun onRaiseLayer() {
        diagram.raiseLayer()?.now()
    }

    fun onLowerLayer() {
        diagram.lowerLayer()?.now()
    }

    fun onLayerToBottom() {
        diagram.moveLayerToBottom()?.now()
    }

    companion object {
        /**
         * Shared by all tabs, so shapes can be pasted into another diagram.
         */
        var clipboard: List<Shape> = emptyList()
    }

}
