/*
 * Provides the rectangle tool's option bar with two independent radio groups. One group picks the
 * quadrilateral type and the other picks centered or corner-based drawing. A private Commands
 * object ties each action to one value of a shared VectorialSettings property. The init block then
 * lays out the matching radio buttons under text labels, with a separator between the two groups.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.control.Separator
import uk.co.ixrerix.glok.control.ToolBar
import uk.co.ixrerix.glok.control.WrappedNode
import uk.co.ixrerix.vectorial.core.shape.Centered
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

class RectangleToolBar : WrappedNode<ToolBar>(ToolBar()) {

    private val commands = Commands(Vectorial.icons).apply {

        // Each choice pairs an action with the QuadrilateralType value it stands for in the shared
        // setting, giving three exclusive options.
        radioChoices(VectorialSettings.quadrilateralTypeProperty) {
            choice(VectorialActions.DRAW_RECTANGLE, QuadrilateralType.RECTANGLE)
            choice(VectorialActions.DRAW_DIAMOND, QuadrilateralType.DIAMOND)
            choice(VectorialActions.DRAW_PARALLELOGRAM, QuadrilateralType.PARALLELOGRAM)
        }

        // Second group, bound to its own setting, so choosing a quadrilateral type leaves the
        // centered choice unchanged.
        radioChoices(VectorialSettings.centeredProperty) {
            choice(VectorialActions.DRAW_CENTERED, Centered.CENTERED)
            choice(VectorialActions.DRAW_CORNER_BASED, Centered.CORNER_BASED)
        }

    }

    init {
        id = "RectangularToolBar"

        // Uses the default icon size setting, not the tool icon size that the mode tool bar
        // assigns to its own commands.
        commands.iconSizeProperty = VectorialSettings.defaultIconSizeProperty

        inner.apply {

            +Label("Type")
            +commands.propertyRadioButton(VectorialActions.DRAW_RECTANGLE)
            +commands.propertyRadioButton(VectorialActions.DRAW_DIAMOND)
            +commands.propertyRadioButton(VectorialActions.DRAW_PARALLELOGRAM)

            +Separator()
            +Label("Centered?")
            +commands.propertyRadioButton(VectorialActions.DRAW_CENTERED)
            +commands.propertyRadioButton(VectorialActions.DRAW_CORNER_BASED)

        }
    }
}
