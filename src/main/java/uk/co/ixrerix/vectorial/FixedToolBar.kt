/*
 * Creates the fixed toolbar from the given commands: undo and redo buttons, then a separator, with
 * visibility tied to a setting.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.Separator
import uk.co.ixrerix.glok.control.ToolBar

fun fixedToolBar(commands: Commands): ToolBar = ToolBar().apply {

    id = "FixedToolBar"

    visibleProperty.bindTo(VectorialSettings.showFixedToolBarProperty)

    // Assigned on the caller's Commands object, so other code holding that object sees it too.
    commands.iconSizeProperty = VectorialSettings.defaultIconSizeProperty

    + commands.button(VectorialActions.EDIT_UNDO)
    + commands.button(VectorialActions.EDIT_REDO)

    + Separator()

}
