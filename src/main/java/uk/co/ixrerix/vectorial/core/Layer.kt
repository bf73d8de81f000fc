package uk.co.ixrerix.vectorial.core

import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.core.change.change
import uk.co.ixrerix.vectorial.core.shape.Shape
import uk.co.ixrerix.vectorial.core.shape.ShapeParent
import uk.co.ixrerix.vectorial.core.shape.attach
import uk.co.ixrerix.vectorial.core.shape.detach
import uk.co.ixrerix.vectorial.core.shape.removeChange

/**
 * Holds layers: the [Diagram] or a [Layer]. The first layer is the top one.
 */
sealed interface LayerParent {
    val layers: List<Layer>
}

/**
 * The live list, so that layers can be reordered in place.
 */
internal val LayerParent.layerList: MutableList<Layer>
    get() = when (this) {
        is Diagram -> diagramLayers
        is Layer -> childLayers
    }

/**
 * Shapes (drawn in order, so the last is on top), then child layers drawn over them.
 */
class Layer private constructor(val name: String) : LayerParent, ShapeParent {

    /**
     * Set when the layer is added; null until then.
     */
    internal var parentOrNull: LayerParent? = null

    /**
     * Throws until the layer is added to a diagram or a layer.
     */
    val parent: LayerParent get() = parentOrNull ?: throw IllegalStateException("Layer $name has no parent")

    internal val childLayers = mutableListOf<Layer>()

    override val layers: List<Layer> get() = childLayers

    internal val layerShapes = mutableListOf<Shape>()

    override val shapes: List<Shape> get() = layerShapes

    /**
     * As a ShapeParent, a layer is its own layer, so shapes directly in it report it.
     */
    override val layer: Layer get() = this

    /**
     * Not undoable: the Layers dock toggles it. An invisible layer hides its child layers too.
     */
    val isVisibleProperty by booleanProperty(true)
    var isVisible by isVisibleProperty

    /**
     * Walks up through parent layers to the diagram, and throws if any layer on the way has no
     * parent.
     */
    val diagram: Diagram
        get() = when (val p = parent) {
            is Diagram -> p
            is Layer -> p.diagram
        }

    /**
     * Adds [shape] on top of this layer's shapes (the place is found when the change is applied,
     * so several addShape changes in one batch keep their order).
     */
    fun addShape(shape: Shape): Change = change(
        diagram.document, "Add ${shape.name}",
        onRedo = { attach(layerShapes.size, shape) },
        onUndo = { shape.detach() }
    )

    fun removeShape(shape: Shape): Change = removeChange(diagram.document, "Remove ${shape.name}", listOf(shape))

    override fun toString() = name

    companion object {
        fun create(name: String) = Layer(name)
    }
}
