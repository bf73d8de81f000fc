/*
 * Builds the tool bar with zoom reset, zoom in and zoom out buttons from the given commands, first
 * pointing their icon size at the default setting.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.ToolBar
import uk.co.ixrerix.glok.scene.dsl.toolBar

fun defaultToolBar(commands: Commands): ToolBar = toolBar {
    id = "DefaultToolBar"
    commands.iconSizeProperty = VectorialSettings.defaultIconSizeProperty

    + commands.button(VectorialActions.ZOOM_RESET)
    + commands.button(VectorialActions.ZOOM_IN)
    + commands.button(VectorialActions.ZOOM_OUT)
}
