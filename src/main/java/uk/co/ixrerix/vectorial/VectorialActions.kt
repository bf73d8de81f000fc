/*
 * Declares the application's named actions as properties of one singleton, each built by the
 * inherited define call from an id, a label, an optional key combination and an optional tooltip.
 * Kotlin runs every initializer once, in declaration order, when the object is first used, so each
 * property holds one shared action. Some entries are adjusted in an apply block right after
 * creation, which sets tinted, icon names or extra key combinations on the returned action before
 * the property is assigned. Several entries pass only an id and a label, with no key combination.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Action
import uk.co.ixrerix.glok.action.Actions
import uk.co.ixrerix.glok.event.Key

@Suppress("unused")
object VectorialActions : Actions() {

    val ESCAPE = define("escape", "Escape", Key.ESCAPE.noMods())

    val FILE = define("file", "File")

    val FILE_NEW = define("file_ew", "New", Key.N.control(), tooltip = "Create a New Diagram")
    val FILE_SAVE = define("file_ave", "Save", Key.S.control())
    val FILE_CLOSE = define("file_close", "Close", Key.F4.control())
    val FILE_QUIT = define("file_quit", "Quit", Key.Q.control())
    /**
     * Uses S with control and alt, so it differs from Save's combination only by the added alt
     * modifier.
     */
    val FILE_SETTINGS = define("file_settings", "Settings", Key.S.control().alt()).apply {
        tinted = true
    }

    val EDIT = define("edit", "Edit")

    val EDIT_CUT = define("edit_cut", "Cut", Key.X.control())
    val EDIT_COPY = define("edit_copy", "Copy", Key.C.control())
    val EDIT_PASTE = define("edit_paste", "Paste", Key.V.control())
    val EDIT_DELETE = define("edit_delete", "Delete", Key.DELETE.control())
    val EDIT_DUPLICATE = define("edit_duplicate", "Duplicate", Key.D.control())

    val EDIT_UNDO = define("edit_undo", "Undo", Key.Z.control())
    /**
     * Redo has two combinations: Z with control and shift, passed to define, and Y with control,
     * appended to additionalKeyCombinations afterwards.
     */
    val EDIT_REDO = define("edit_redo", "Redo", Key.Z.control().shift()).apply { additionalKeyCombinations.add(Key.Y.control()) }

    val EDIT_SELECT_ALL = define("edit_select_all", "Select All", Key.A.control())
    /**
     * Select Everything uses A with shift only, Select All uses control instead, and Select None
     * uses both, so the three differ only in their modifiers.
     */
    val EDIT_SELECT_EVERYTHING = define("edit_select_everything", "Select Everything", Key.A.shift())
    val EDIT_SELECT_NONE = define("edit_select_none", "Select None", Key.A.control().shift())

    val OBJECT_GROUP = define("object_group", "Group", Key.G.control(), tooltip = "Group selected objects")
    val OBJECT_UNGROUP = define("object_ungroup", "Ungroup", Key.U.control(), tooltip = "Ungroup selected groups")

    val VIEW = define("view", "View")
    val VIEW_SHOW_MENUBAR = define("view_show_menubar", "Show Menubar", Key.M.control())
    val VIEW_SHOW_FIXED_TOOLBAR = define("view_show_fixed_toolbar", "Show Fixed Toolbar")
    val VIEW_SHOW_STATUS_BAR = define("view_show_status_bar", "Show Status Bar")

    val VIEW_DOCKS = define("view_docks", "Tool Windows")

    /**
     * The three dock entries share the control-plus-shift pattern with the letters D, L and N, and
     * each sets tinted in the same way as Settings.
     */
    val DOCK_DEBUG = define("dock_debug", "Debug...", Key.D.control().shift()).apply {
        tinted = true
    }
    val DOCK_LAYERS = define("dock_layers", "Layers...", Key.L.control().shift()).apply {
        tinted = true
    }
    val DOCK_NODE_INSPECTOR =
        define("dock_node_inspector", "Node Inspector...", Key.N.control().shift()).apply {
            tinted = true
        }

    /**
     * The id here is "zoom", without the view_ prefix used by the other view entries.
     */
    val VIEW_ZOOM = define("zoom", "Zoom")
    val ZOOM_RESET = define("zoom_reset", "Reset Zoom", Key.DIGIT_0.noMods())
    /**
     * Zoom In uses maybeShift on EQUALS, while Zoom Out and Reset Zoom use noMods.
     */
    val ZOOM_IN = define("zoom_in", "Zoom In", Key.EQUALS.maybeShift())
    val ZOOM_OUT = define("zoom_out", "Zoom Out", Key.MINUS.noMods())

    val THEME_DARK = define("theme_dark", "Dark Theme")

    val LAYER = define("layer", "Layer")
    /**
     * This toggle carries two icon names, visible and hidden, while the one-way Hide Layer and
     * Show Layer entries below set no icons.
     */
    val LAYER_HIDE_SHOW = define("layer_toggle_visibility", "Layer Hide/Show").apply {
        iconName = "visible"
        alternateIconName = "hidden"
    }
    val LAYER_HIDE = define("layer_hide", "Hide Layer")
    val LAYER_SHOW = define("layer_show", "Show Layer")
    val LAYER_LOCK_UNLOCK = define("layer_toggle_lock", "Layer Lock/Unlock").apply {
        iconName = "locked"
        alternateIconName = "unlocked"
    }
    val LAYER_LOCK = define("layer_lock", "Lock Layer")
    val LAYER_UNLOCK = define("layer_unlock", "Unlock Layer")

    val LAYER_NEW = define("layer_new", "New Layer")
    val LAYER_DELETE = define("layer_delete", "Delete Layer")
    val LAYER_RENAME = define("layer_rename", "Rename Layer...")
    val LAYER_RAISE = define("layer_raise", "Raise Layer", tooltip = "Raise the current layer")
    val LAYER_LOWER = define("layer_lower", "Lower Layer", tooltip = "Lower the current layer")
    val LAYER_TOP = define("layer_top", "Layer to Top", tooltip = "Raise the current layer to the top")
    val LAYER_BOTTOM = define("layer_bottom", "Layer to Bottom", tooltip = "Lower the current layer to the bottom")

    /**
     * The mode entries use single letters with noMods, except Polygon, which uses DIGIT_8 with
     * shift.
     */
    val MODE_SELECT = define("mode_select", "Select Mode", Key.S.noMods(), tooltip = "Select and transform objects")
    val MODE_RECTANGLE =
        define("mode_rectangle", "Rectangle Mode", Key.R.noMods(), tooltip = "Create rectangles and squares")
    val MODE_POLYGON =
        define("mode_polygon", "Polygon Mode", Key.DIGIT_8.shift(), tooltip = "Create polygons and stars")
    val MODE_ELLIPSE =
        define("mode_ellipse", "Ellipse Mode", Key.E.noMods(), tooltip = "Create circles, ellipses and arcs")
    val MODE_BEZIER =
        define("mode_bezier", "Bezier Mode", Key.B.noMods(), tooltip = "Create Bezier curves and straight lines")

    /**
     * The draw entries below pass no key combination, only an id, a label and a tooltip.
     */
    val DRAW_RECTANGLE = define("draw_rectangle", "Rectangle", tooltip = "Draw rectangles / squares")
    val DRAW_DIAMOND = define("draw_diamond", "Diamond", tooltip = "Draw diamonds")
    val DRAW_PARALLELOGRAM = define("draw_parallelogram", "Parallelogram", tooltip = "Draw parallelograms")
    val DRAW_POLYGON = define("draw_polygon", "Polygon", tooltip = "Draw regular polygons")
    val DRAW_STAR = define("draw_star", "Star", tooltip = "Draw stars")
    val DRAW_CENTERED = define("draw_centered", "Centered", tooltip = "Defined by its center and size")
    val DRAW_CORNER_BASED = define("draw_corner_based", "Corner Based", tooltip = "Defined by its corners")
    val DRAW_ELLIPSE_WHOLE = define("draw_ellipse_whole", "Whole Ellipse", tooltip = "Make the shape a whole ellipse")
    val DRAW_ELLIPSE_SLICE = define("draw_ellipse_slice", "Slice", tooltip = "Switch to slice (closed shape with two radii)")
    val DRAW_ELLIPSE_CHORD = define("draw_ellipse_chord", "Chord", tooltip = "Switch to chord (closed shape)")
    val DRAW_ELLIPSE_ARC = define("draw_ellipse_arc", "Arc", tooltip = "Switch to arc (unclosed shape)")


    /**
     * No combination is passed to define here, so both of this entry's combinations come from
     * additionalKeyCombinations: WORLD_1 with control and DIGIT_3 with shift. This id and the next
     * three use camelCase rather than the underscore ids used elsewhere.
     */
    val SNAP_TO_GRID_TOGGLE = define("snapGridToggle", "Snap to Grid").apply {
        additionalKeyCombinations.add(Key.WORLD_1.control())
        additionalKeyCombinations.add(Key.DIGIT_3.shift())
    }
    val SNAP_TO_GUIDES_TOGGLE = define("snapGuidesToggle", "Snap to Guides", Key.G.control())
    val SNAP_TO_OTHERS_TOGGLE = define("snapOthersToggle", "Snap to Others", Key.O.control())
    val SNAP_ROTATION_TOGGLE = define("snapRotationToggle", "Snap to Rotation", Key.R.control())

    /**
     * Close Tab uses W with control, which is separate from the file Close entry on F4 with
     * control.
     */
    val TAB_CLOSE = define("tab_close", "Close Tab", Key.W.control())

    val DEBUG = define("debug", "Debug")

    /**
     * Like the Debug entry above it, Dump Scene has no key combination and no tooltip.
     */
    val DEBUG_DUMP_SCENE = define("debug_dump_scene", "Dump Scene")
}
