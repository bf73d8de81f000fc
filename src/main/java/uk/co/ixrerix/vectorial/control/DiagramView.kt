package uk.co.ixrerix.vectorial.control

import kotlin.math.max
import kotlin.math.roundToInt
import uk.co.ixrerix.glok.backend.Texture
import uk.co.ixrerix.glok.property.Observable
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.glok.property.boilerplate.floatProperty
import uk.co.ixrerix.glok.property.boilerplate.intProperty
import uk.co.ixrerix.glok.scene.DrawnNode
import uk.co.ixrerix.glok.scene.MouseEvent
import uk.co.ixrerix.vectorial.boilerplate.centeredProperty
import uk.co.ixrerix.vectorial.boilerplate.colorProperty
import uk.co.ixrerix.vectorial.boilerplate.ellipseTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.modeTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.polygonTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.quadrilateralTypeProperty
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.Diagram
import uk.co.ixrerix.vectorial.core.Layer
import uk.co.ixrerix.vectorial.core.Vector2
import uk.co.ixrerix.vectorial.core.shape.Bezier
import uk.co.ixrerix.vectorial.core.shape.Centered
import uk.co.ixrerix.vectorial.core.shape.Ellipse
import uk.co.ixrerix.vectorial.core.shape.EllipseType
import uk.co.ixrerix.vectorial.core.shape.Geometry
import uk.co.ixrerix.vectorial.core.shape.GeometryShape
import uk.co.ixrerix.vectorial.core.shape.Group
import uk.co.ixrerix.vectorial.core.shape.Handle
import uk.co.ixrerix.vectorial.core.shape.Polygon
import uk.co.ixrerix.vectorial.core.shape.PolygonType
import uk.co.ixrerix.vectorial.core.shape.Quadrilateral
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType
import uk.co.ixrerix.vectorial.core.shape.Shape
import uk.co.ixrerix.vectorial.core.shape.ShapeStyle
import uk.co.ixrerix.vectorial.core.shape.boundingBox
import uk.co.ixrerix.vectorial.renderer.Canvas
import uk.co.ixrerix.vectorial.renderer.Rect
import uk.co.ixrerix.vectorial.renderer.renderer

/**
 * Draws a [Diagram] (background, paper, layers, the selection and its handles) and edits it with
 * the mouse according to [mode].
 *
 * Sizes given in pixels (handles, thresholds, line thicknesses) are the node's own pixels, as are
 * the mouse positions; [scale] only multiplies the canvas's resolution. One pixel is 1 / zoom
 * diagram units, and the node's middle shows ([centerX], [centerY]).
 */
class DiagramView(val diagram: Diagram) : DrawnNode() {

    /**
     * Samples per pixel of the canvas (1 for none).
     */
    val multiSampleProperty by intProperty(1)
    /**
     * Values below 1 are drawn as 1.
     */
    var multiSample by multiSampleProperty

    /**
     * Canvas pixels per node pixel, e.g. 2 on a high DPI screen.
     */
    val scaleProperty by floatProperty(1f)
    /**
     * The canvas is 1 pixel or more in each direction. A 300-pixel-wide node at scale 1.5 gives a
     * 450-pixel canvas.
     */
    var scale by scaleProperty

    /**
     * Pixels per diagram unit.
     */
    val zoomProperty by floatProperty(1f)
    var zoom by zoomProperty

    /**
     * The diagram point shown in the middle of the view; the paper's centre at first.
     */
    val centerXProperty by floatProperty(diagram.width() / 2)
    /**
     * Changing this pans the view. toDiagram keeps this point at the node's middle.
     */
    var centerX by centerXProperty

    val centerYProperty by floatProperty(diagram.height() / 2)
    var centerY by centerYProperty

    val modeProperty by modeTypeProperty(ModeType.SELECT)
    var mode by modeProperty

    /**
     * When true, one selection box surrounds all the selected shapes; otherwise each has its own.
     */
    val combineBoundingBoxesProperty by booleanProperty(true)
    var combineBoundingBoxes by combineBoundingBoxesProperty

    // Colours

    val handleBorderColorProperty by colorProperty(Colors.BLACK)
    var handleBorderColor by handleBorderColorProperty

    /**
     * The fill of free (draggable) handles.
     */
    val handleColorProperty by colorProperty(Colors.WHITE)
    var handleColor by handleColorProperty

    /**
     * The fill of handles derived from other points.
     */
    val fixedHandleColorProperty by colorProperty(Colors["#00d"])
    var fixedHandleColor by fixedHandleColorProperty

    /**
     * The fill of the handle being dragged.
     */
    val selectedHandleColorProperty by colorProperty(Colors["#c00"])
    var selectedHandleColor by selectedHandleColorProperty

    val selectionColorProperty by colorProperty(Colors["#88d"])
    var selectionColor by selectionColorProperty

    val borderColorProperty by colorProperty(Colors["#888"])
    var borderColor by borderColorProperty

    val backgroundColorProperty by colorProperty(Colors["#ddd"])
    var backgroundColor by backgroundColorProperty

    val paperColorProperty by colorProperty(Colors.WHITE)
    var paperColor by paperColorProperty

    // Tools

    val polygonSidesProperty by intProperty(5)
    var polygonSides by polygonSidesProperty

    val polygonTypeProperty by polygonTypeProperty(PolygonType.POLYGON)
    var polygonType by polygonTypeProperty

    val quadrilateralTypeProperty by quadrilateralTypeProperty(QuadrilateralType.RECTANGLE)
    var quadrilateralType by quadrilateralTypeProperty

    val ellipseTypeProperty by ellipseTypeProperty(EllipseType.WHOLE)
    var ellipseType by ellipseTypeProperty

    /**
     * Whether a new quadrilateral grows from its centre (the press) or from a corner.
     */
    val centeredProperty by centeredProperty(Centered.CENTERED)
    var centered by centeredProperty

    // Sizes, in pixels

    val handleSizeProperty by floatProperty(6f)
    var handleSize by handleSizeProperty

    /**
     * How near a click must be to a shape's outline to select it.
     */
    val lineThresholdProperty by floatProperty(4f)
    var lineThreshold by lineThresholdProperty

    /**
     * How near a press must be to a free handle to drag it.
     */
    val controlPointThresholdProperty by floatProperty(10f)
    var controlPointThreshold by controlPointThresholdProperty

    val constructionLineThicknessProperty by floatProperty(1f)
    var constructionLineThickness by constructionLineThicknessProperty

    val selectionLineThicknessProperty by floatProperty(1f)
    var selectionLineThickness by selectionLineThicknessProperty


    private val canvas = Canvas()

    /**
     * The node's size at the last draw, which the mouse positions are measured against.
     */
    private var drawnWidth = 0f
    private var drawnHeight = 0f

    /**
     * The layers whose visibility is watched.
     */
    private val watchedLayers = mutableSetOf<Layer>()

    /**
     * The free handle being dragged (SELECT mode), and where it sits relative to the mouse.
     */
    private var draggedHandle: Handle? = null
    private var dragOffset = Vector2.ZERO

    /**
     * Where the mouse was pressed, while a new shape is being drawn.
     */
    private var pressPoint: Vector2? = null

    /**
     * The shape being drawn, shown until the mouse is released; null before the mouse has moved.
     */
    private var preview: Geometry? = null

    /**
     * How many shapes of each kind this view has made, for their names ("rectangle1").
     */
    private val shapeCounts = mutableMapOf<ModeType, Int>()

    init {
        // Any change to these properties redraws the view.
        listOf<Observable>(
            multiSampleProperty, scaleProperty, zoomProperty, centerXProperty, centerYProperty, modeProperty,
            combineBoundingBoxesProperty, handleBorderColorProperty, handleColorProperty, fixedHandleColorProperty,
            selectedHandleColorProperty, selectionColorProperty, borderColorProperty, backgroundColorProperty,
            paperColorProperty, polygonSidesProperty, polygonTypeProperty, quadrilateralTypeProperty,
            ellipseTypeProperty, centeredProperty, handleSizeProperty, lineThresholdProperty,
            controlPointThresholdProperty, constructionLineThicknessProperty, selectionLineThicknessProperty
        ).forEach { it.addListener { requestRedraw() } }

        // On every document change, layers not yet watched are watched and the view is redrawn.
        diagram.document.addListener { _, _, _ ->
            // Layers may have been added.
            watchLayers(diagram.layers)
            requestRedraw()
        }
        watchLayers(diagram.layers)
    }

    /**
     * Adding to watchedLayers fails for a layer already seen, so no layer gets a second listener.
     * Child layers are walked recursively.
     */
    private fun watchLayers(layers: List<Layer>) {
        for (layer in layers) {
            if (watchedLayers.add(layer)) {
                layer.isVisibleProperty.addListener { requestRedraw() }
            }
            watchLayers(layer.layers)
        }
    }

    /**
     * The diagram point at pixel ([x], [y]) from the top left, for the size last drawn.
     */
    fun toDiagram(x: Float, y: Float) =
        Vector2(centerX + (x - drawnWidth / 2) / zoom, centerY + (y - drawnHeight / 2) / zoom)

    override fun draw(width: Int, height: Int): Texture {
        // The size is recorded before toDiagram is used below and by the mouse handlers.
        drawnWidth = width.toFloat()
        drawnHeight = height.toFloat()
        // This is one node pixel in diagram units. At zoom 4 it is 0.25.
        val pixel = 1 / zoom
        canvas.draw(
            max(1, (width * scale).roundToInt()), max(1, (height * scale).roundToInt()), max(1, multiSample)
        ) {
            renderer.clear(backgroundColor)
            val topLeft = toDiagram(0f, 0f)
            val bottomRight = toDiagram(drawnWidth, drawnHeight)
            // GL's first row is the picture's bottom, so the bottom edge is passed as beginView's
            // top: y then grows down the page.
            renderer.view(topLeft.x, bottomRight.y, bottomRight.x, topLeft.y) {
                val paper = Rect(0f, 0f, diagram.width(), diagram.height())
                renderer.fillRect(paper, paperColor)
                renderer.strokeRect(paper, pixel, borderColor)

                // The first layer is the top one, so it is painted last.
                diagram.layers.asReversed().forEach { renderer.drawLayer(it) }
                // The preview is drawn above every layer and below the selection.
                preview?.let { renderer.drawShape(it.createShape("preview", ShapeStyle.create())) }
                drawSelection(pixel)
            }
        }
        return canvas.texture
    }

    /**
     * Selection boxes, a selected Bezier's control lines, then the selected shapes' handles.
     */
    private fun drawSelection(pixel: Float) {
        val selected = diagram.selection.shapes
        // When combined, an empty selection gives a null box and so no box is drawn.
        val boxes = if (combineBoundingBoxes) listOfNotNull(boundingBox(selected)) else selected.map { it.boundingBox() }
        boxes.forEach { renderer.strokeRect(it, selectionLineThickness * pixel, selectionColor) }

        // Beziers inside groups are found as well, through geometryShapes.
        selected.flatMap { geometryShapes(it) }.mapNotNull { it.geometry as? Bezier }.forEach { bezier ->
            val thickness = constructionLineThickness * pixel
            renderer.line(bezier.start.eval(), bezier.c1.eval(), thickness, selectionColor)
            renderer.line(bezier.c2.eval(), bezier.end.eval(), thickness, selectionColor)
        }

        // This is half the handle's side in diagram units. A handle size of 6 at zoom 2 gives 1.5.
        val half = handleSize * pixel / 2
        selected.flatMap { it.handles }.forEach { handle ->
            val p = handle.point.eval()
            val square = Rect(p.x - half, p.y - half, p.x + half, p.y + half)
            // The dragged handle's colour wins over its free or fixed colour.
            val fill = when {
                handle === draggedHandle -> selectedHandleColor
                handle.isFree -> handleColor
                else -> fixedHandleColor
            }
            renderer.fillRect(square, fill)
            renderer.strokeRect(square, pixel, handleBorderColor)
        }
    }

    private fun geometryShapes(shape: Shape): List<GeometryShape> = when (shape) {
        is Group -> shape.shapes.flatMap { geometryShapes(it) }
        is GeometryShape -> listOf(shape)
        else -> emptyList()
    }

    // Mouse

    override fun onMousePressed(event: MouseEvent) {
        val history = diagram.document.history
        // Nothing starts while another batch is open.
        if (event.button != 0 || history.isBatchStarted) return
        val point = toDiagram(event.x, event.y)
        if (mode != ModeType.SELECT) {
            // In a drawing mode the press is only recorded. The shape appears on drag and is added
            // on release.
            pressPoint = point
            return
        }
        val handle = handleAt(point)
        if (handle != null) {
            draggedHandle = handle
            // The offset keeps the handle where it was relative to the cursor, instead of jumping
            // onto it.
            dragOffset = handle.point.eval() - point
            // Every move of this drag joins one batch, ended on release, so the whole drag undoes
            // as one entry.
            history.beginBatch("Move Point")
            requestRedraw()
        } else {
            // The pixel threshold becomes diagram units: 4 pixels at zoom 2 is 2 units.
            select(shapeAt(point, lineThreshold / zoom, diagram.layers), event.isShiftDown)
        }
    }

    override fun onMouseDragged(event: MouseEvent) {
        val point = toDiagram(event.x, event.y)
        // A move that gives no change returns null and nothing is applied.
        draggedHandle?.let { it.moveTo(diagram.document, point + dragOffset)?.now() }
        pressPoint?.let { start ->
            preview = if (point == start) null else createGeometry(start, point)
            requestRedraw()
        }
    }

    /**
     * Ends a handle drag's batch, or adds the drawn shape to the current layer and selects it, as
     * one history entry.
     */
    override fun onMouseReleased(event: MouseEvent) {
        // The release position is applied as a final drag before ending.
        onMouseDragged(event)
        if (draggedHandle != null) {
            draggedHandle = null
            diagram.document.history.endBatch()
            requestRedraw()
        }
        val geometry = preview
        val layer = diagram.currentLayer()
        // With no current layer the drawn shape is dropped.
        if (geometry != null && layer != null) {
            // The counts are kept per mode, so the first rectangle is named "rectangle1". Undo
            // does not lower them.
            val count = (shapeCounts[mode] ?: 0) + 1
            shapeCounts[mode] = count
            val shape = geometry.createShape("${mode.name.lowercase()}$count", ShapeStyle.create())
            // The shape is added and selected as one history entry, so one undo removes both.
            val changes = listOfNotNull(layer.addShape(shape), diagram.select(listOf(shape)))
            diagram.document.history.batch("Add ${shape.name}", *changes.toTypedArray())
        }
        if (pressPoint != null) {
            pressPoint = null
            preview = null
            requestRedraw()
        }
    }

    /**
     * The new shape for the current mode, from the press at [start] to the mouse at [end].
     */
    private fun createGeometry(start: Vector2, end: Vector2): Geometry? = when (mode) {
        ModeType.RECTANGLE -> Quadrilateral.create(start, end, quadrilateralType, centered)
        // Fewer than 3 sides are raised to 3.
        ModeType.POLYGON -> Polygon.create(max(3, polygonSides), start, end - start, polygonType)
        ModeType.ELLIPSE -> Ellipse.create(start, end - start, ellipseType)
        // The control points sit at the thirds, so a drag from (0, 0) to (30, 0) gives (10, 0) and
        // (20, 0): a straight line.
        ModeType.BEZIER -> Bezier.create(start, start + (end - start) / 3f, start + (end - start) * (2f / 3f), end)
        ModeType.SELECT -> null
    }

    /**
     * The nearest free handle of a selected shape within controlPointThreshold pixels.
     */
    private fun handleAt(point: Vector2): Handle? {
        // At zoom 2, a 10-pixel threshold reaches 5 diagram units.
        val reach = controlPointThreshold / zoom
        return diagram.selection.shapes.flatMap { it.handles }
            .filter { it.isFree && it.point.eval().distanceTo(point) <= reach }
            .minByOrNull { it.point.eval().distanceTo(point) }
    }

    /**
     * The top-most shape hit in visible [layers] (given top first). A layer's child layers paint
     * over its shapes, the last child on top.
     */
    private fun shapeAt(point: Vector2, threshold: Float, layers: List<Layer>): Shape? {
        // A hidden layer hides its child layers too, so none of them is searched.
        for (layer in layers.filter { it.isVisible }) {
            // Child layers are tried before the layer's own shapes, last child first, because they
            // paint on top.
            shapeAt(point, threshold, layer.layers.asReversed())?.let { return it }
            // A later shape paints over an earlier one, so the last hit wins.
            layer.shapes.lastOrNull { it.isHit(point, threshold) }?.let { return it }
        }
        return null
    }

    /**
     * Selects [shape] alone, or with [toggle] adds or removes it; no shape clears the selection
     * (unless toggling).
     */
    private fun select(shape: Shape?, toggle: Boolean) {
        val selected = diagram.selection.shapes
        val shapes = when {
            // Shift-clicking empty space keeps the selection as it is.
            shape == null -> if (toggle) selected else emptyList()
            !toggle -> listOf(shape)
            shape in selected -> selected - shape
            else -> selected + shape
        }
        (if (shapes.isEmpty()) diagram.clearSelection() else diagram.select(shapes))?.now()
    }
}
