/*
 * Builds the toolbar for choosing which ellipse type is drawn, kept in step with a shared setting.
 * A Commands object pairs four drawing actions with the setting, and the wrapped ToolBar shows a
 * label and one radio button per action. The commands are then attached to this node.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.Label
import uk.co.ixrerix.glok.control.ToolBar
import uk.co.ixrerix.glok.control.WrappedNode
import uk.co.ixrerix.vectorial.core.shape.EllipseType

class EllipseToolBar : WrappedNode<ToolBar>(ToolBar()) {

    private val commands = Commands(Vectorial.icons).apply {

        // Each choice pairs an action with the EllipseType it stands for in ellipseTypeProperty,
        // so each radio button below maps to exactly one type.
        radioChoices(VectorialSettings.ellipseTypeProperty) {
            choice(VectorialActions.DRAW_ELLIPSE_WHOLE, EllipseType.WHOLE)
            choice(VectorialActions.DRAW_ELLIPSE_SLICE, EllipseType.SLICE)
            choice(VectorialActions.DRAW_ELLIPSE_ARC, EllipseType.ARC)
            choice(VectorialActions.DRAW_ELLIPSE_CHORD, EllipseType.CHORD)
        }
    }

    init {
        id = "EllipseToolBar"
        // Icon size is set before the buttons below are made from these commands.
        commands.iconSizeProperty = VectorialSettings.defaultIconSizeProperty

        inner.apply {
            + Label("Type")
            + commands.propertyRadioButton(VectorialActions.DRAW_ELLIPSE_WHOLE)
            + commands.propertyRadioButton(VectorialActions.DRAW_ELLIPSE_SLICE)
            + commands.propertyRadioButton(VectorialActions.DRAW_ELLIPSE_ARC)
            + commands.propertyRadioButton(VectorialActions.DRAW_ELLIPSE_CHORD)
        }

        // Runs last in init, after the buttons have been added to the bar.
        commands.attachTo(this)

    }

}
