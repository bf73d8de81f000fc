package uk.co.ixrerix.vectorial.core

import uk.co.ixrerix.vectorial.core.change.Batch
import uk.co.ixrerix.vectorial.core.change.Change
import uk.co.ixrerix.vectorial.core.change.change
import uk.co.ixrerix.vectorial.core.shape.Group
import uk.co.ixrerix.vectorial.core.shape.Shape
import uk.co.ixrerix.vectorial.core.shape.ShapeParent
import uk.co.ixrerix.vectorial.core.shape.attach
import uk.co.ixrerix.vectorial.core.shape.detach
import uk.co.ixrerix.vectorial.core.shape.removeChange

/**
 * Only Diagram sets the shapes, through selectChange, so every selection change is an undoable
 * history entry.
 */
class Selection internal constructor() {
    /**
     * In the order they were selected.
     */
    var shapes: List<Shape> = emptyList()
        internal set
}

/**
 * The paper and its layers. Each method returning Change? gives null when it would change nothing.
 */
class Diagram internal constructor(val document: Document) : LayerParent {

    /**
     * Index 0 is the top layer.
     */
    internal val diagramLayers = mutableListOf<Layer>()

    override val layers: List<Layer> get() = diagramLayers

    val selection = Selection()

    fun width() = 800f

    fun height() = 600f

    /**
     * Adds [layer] as the new top layer.
     */
    fun addLayer(layer: Layer): Change = change(
        document, "Add Layer ${layer.name}",
        onRedo = { diagramLayers.add(0, layer); layer.parentOrNull = this },
        onUndo = { diagramLayers.remove(layer); layer.parentOrNull = null }
    )

    /**
     * A selection-only change.
     */
    fun select(shapes: List<Shape>): Change? =
        if (shapes == selection.shapes) null else selectChange("Select", shapes.toList())

    fun clearSelection(): Change? =
        if (selection.shapes.isEmpty()) null else selectChange("Select None", emptyList())

    /**
     * The old selection is taken when the change is built, not when it is applied, so undo
     * restores the selection as it was at that moment.
     */
    private fun selectChange(label: String, shapes: List<Shape>): Change {
        val old = selection.shapes
        return change(document, label, true, { selection.shapes = shapes }, { selection.shapes = old })
    }

    /**
     * The layer of the first selected shape, else the first (top) layer.
     */
    fun currentLayer(): Layer? = selection.shapes.firstOrNull()?.parent?.layer ?: layers.firstOrNull()

    /**
     * Puts two or more selected shapes into one new Group in the current layer, where the lowest of
     * them was (or on top if none was directly in that layer), and selects the group.
     */
    fun group(): Change? {
        if (selection.shapes.size < 2) return null
        val layer = currentLayer() ?: return null
        // Shapes directly in the layer come first, in stacking order. The rest follow in selection
        // order, as sortedBy is stable.
        val shapes = selection.shapes.sortedBy { if (it.parent == layer) layer.shapes.indexOf(it) else Int.MAX_VALUE }
        // The selected shapes all lie at or above this index, so removing them leaves it valid.
        val index = shapes.filter { it.parent == layer }.minOfOrNull { layer.shapes.indexOf(it) } ?: layer.shapes.size
        val group = Group("Group", emptyList())
        // The batch applies the removal before this change attaches the shapes to the group. On
        // undo, this change detaches them from the group before the removal is undone.
        val grouping = change(document, "Group", false, {
            shapes.forEachIndexed { i, shape -> group.attach(i, shape) }
            layer.attach(index, group)
        }, {
            group.detach()
            shapes.forEach { it.detach() }
        })
        return Batch(
            document, "Group",
            listOf(selectChange("Select", listOf(group)), removeChange(document, "Group", shapes), grouping)
        )
    }

    /**
     * Replaces each selected group by its members, in its place, and selects them.
     */
    fun ungroup(): Change? {
        val groups = selection.shapes.filterIsInstance<Group>()
        if (groups.isEmpty()) return null
        val changes = groups.map { group ->
            val members = group.shapes.toList()
            // The parent and index are found when the change is applied, since earlier changes in
            // the batch may have moved the group. Undo puts the group back where it was taken
            // from.
            var parent: ShapeParent = group.parent
            var index = 0
            change(document, "Ungroup", false, {
                parent = group.parent
                // The members go in from the group's former index in order, so the first member
                // takes the group's place.
                index = group.detach()
                members.forEach { it.detach() }
                members.forEachIndexed { i, shape -> parent.attach(index + i, shape) }
            }, {
                members.forEach { it.detach() }
                members.forEachIndexed { i, shape -> group.attach(i, shape) }
                parent.attach(index, group)
            })
        }
        // Built from the selection before anything changes: each selected group is replaced by its
        // members in that spot.
        val selected = selection.shapes.flatMap { if (it is Group) it.shapes else listOf(it) }
        return Batch(document, "Ungroup", listOf(selectChange("Select", selected)) + changes)
    }

    /**
     * Removes the selected shapes and clears the selection: Cut and Delete.
     */
    fun deleteSelection(label: String = "Delete"): Change? {
        val shapes = selection.shapes
        if (shapes.isEmpty()) return null
        return Batch(document, label, listOf(selectChange("Select None", emptyList()), removeChange(document, label, shapes)))
    }

    /**
     * Adds copies of [shapes] on top of the current layer and selects them: Paste and Duplicate.
     */
    fun addCopies(shapes: List<Shape>, label: String = "Paste"): Change? {
        val layer = currentLayer() ?: return null
        if (shapes.isEmpty()) return null
        // Fresh copies each time, so pasting the same shapes twice gives independent shapes.
        val copies = shapes.map { it.copy() }
        // Each addShape puts its shape on top when applied, so the copies keep the order of
        // [shapes].
        val adding = copies.map { layer.addShape(it) }
        return Batch(document, label, adding + selectChange("Select", copies))
    }

    fun moveLayerToTop(): Change? = moveCurrentLayer("Layer to Top") { 0 }

    fun raiseLayer(): Change? = moveCurrentLayer("Raise Layer") { it - 1 }

    fun lowerLayer(): Change? = moveCurrentLayer("Lower Layer") { it + 1 }

    fun moveLayerToBottom(): Change? = moveCurrentLayer("Layer to Bottom") { Int.MAX_VALUE }

    /**
     * Moves the current layer among its siblings, keeping their order.
     */
    private fun moveCurrentLayer(label: String, destination: (Int) -> Int): Change? {
        val layer = currentLayer() ?: return null
        // The parent's own live list, so both actions edit it in place.
        val siblings = layer.parent.layerList
        val from = siblings.indexOf(layer)
        // Clamped, so Int.MAX_VALUE means the bottom and raising the top layer gives 0 == from,
        // and so null.
        val to = destination(from).coerceIn(0, siblings.size - 1)
        if (to == from) return null
        return change(document, label, false,
            { siblings.remove(layer); siblings.add(to, layer) },
            { siblings.remove(layer); siblings.add(from, layer) }
        )
    }
}
