/*
 * Builds a left-side tool bar with one radio button per drawing mode action: select, rectangle,
 * polygon, ellipse and Bezier.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.ToolBar
import uk.co.ixrerix.glok.scene.Side
import uk.co.ixrerix.glok.scene.dsl.noBorder
import uk.co.ixrerix.glok.scene.dsl.style
import uk.co.ixrerix.glok.scene.dsl.toolBar

fun modeToolBar(commands: Commands) = toolBar(Side.LEFT) {
    id = "ModeToolBar"

    style(".secondary")
    noBorder()

    // This assigns to the Commands object passed in, so the caller's instance keeps the tool icon
    // size setting after this function returns.
    commands.iconSizeProperty = VectorialSettings.toolIconSizeProperty

    +commands.propertyRadioButton(VectorialActions.MODE_SELECT)
    +commands.propertyRadioButton(VectorialActions.MODE_RECTANGLE)
    +commands.propertyRadioButton(VectorialActions.MODE_POLYGON)
    +commands.propertyRadioButton(VectorialActions.MODE_ELLIPSE)
    +commands.propertyRadioButton(VectorialActions.MODE_BEZIER)

}
