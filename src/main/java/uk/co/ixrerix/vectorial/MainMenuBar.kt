/*
 * Builds the main menu bar from a shared Commands object: File, Edit, View, Layer and Debug menus,
 * then a spacer and a Settings button. Each entry is made from an action, and toggles such as
 * docks, bar visibility and the dark theme are check items. Dock layers and dock debug appear in
 * two menus each, both built from the same action.
 */
package uk.co.ixrerix.vectorial

import uk.co.ixrerix.glok.action.Commands
import uk.co.ixrerix.glok.control.MenuBar
import uk.co.ixrerix.glok.control.Separator
import uk.co.ixrerix.glok.scene.dsl.spacer

/**
 * Returns a new MenuBar on each call, and FILE_SETTINGS is used both as a File menu item and as
 * the trailing button.
 */
fun mainMenuBar(commands: Commands): MenuBar = MenuBar().apply {

    id = "MenuBar"

    // Bound rather than set once, so the bar shows or hides whenever showMenuBarProperty changes.
    visibleProperty.bindTo(VectorialSettings.showMenuBarProperty)

    // Uses the menu icon size, not the default size the toolbars use. The assignment is on the
    // caller's Commands object, so if the same object is also passed to fixedToolBar, whichever
    // call runs last sets the value it holds afterwards.
    commands.iconSizeProperty = VectorialSettings.menuIconSizeProperty

    + commands.menu(VectorialActions.FILE) {
        + commands.menuItem(VectorialActions.FILE_SETTINGS)
        + Separator()
        + commands.menuItem(VectorialActions.FILE_CLOSE)
        + commands.menuItem(VectorialActions.FILE_QUIT)
    }

    + commands.menu(VectorialActions.EDIT) {
        + commands.menuItem(VectorialActions.EDIT_UNDO)
        + commands.menuItem(VectorialActions.EDIT_REDO)
        + Separator()
        + commands.menuItem(VectorialActions.EDIT_CUT)
        + commands.menuItem(VectorialActions.EDIT_COPY)
        + commands.menuItem(VectorialActions.EDIT_PASTE)
        + Separator()
        + commands.menuItem(VectorialActions.EDIT_DUPLICATE)
        + Separator()
        + commands.menuItem(VectorialActions.EDIT_DELETE)
        + Separator()
        + commands.menuItem(VectorialActions.EDIT_SELECT_ALL)
        + commands.menuItem(VectorialActions.EDIT_SELECT_EVERYTHING)
        + commands.menuItem(VectorialActions.EDIT_SELECT_NONE)
    }

    + commands.menu(VectorialActions.VIEW) {
        + commands.subMenu(VectorialActions.VIEW_DOCKS) {
            + commands.checkMenuItem(VectorialActions.DOCK_LAYERS)
            + commands.checkMenuItem(VectorialActions.DOCK_DEBUG)
            + commands.checkMenuItem(VectorialActions.DOCK_NODE_INSPECTOR)
        }

        + commands.subMenu(VectorialActions.VIEW_ZOOM) {
            + commands.menuItem(VectorialActions.ZOOM_RESET)
            + commands.menuItem(VectorialActions.ZOOM_IN)
            + commands.menuItem(VectorialActions.ZOOM_OUT)
        }

        + Separator()

        + commands.checkMenuItem(VectorialActions.VIEW_SHOW_MENUBAR)
        + commands.checkMenuItem(VectorialActions.VIEW_SHOW_FIXED_TOOLBAR)
        + commands.checkMenuItem(VectorialActions.VIEW_SHOW_STATUS_BAR)
        + Separator()
        + commands.checkMenuItem(VectorialActions.THEME_DARK)
    }

    + commands.menu(VectorialActions.LAYER) {
        + commands.menuItem(VectorialActions.LAYER_TOP)
        + commands.menuItem(VectorialActions.LAYER_RAISE)
        + commands.menuItem(VectorialActions.LAYER_LOWER)
        + commands.menuItem(VectorialActions.LAYER_BOTTOM)
        + Separator()
        + commands.checkMenuItem(VectorialActions.DOCK_LAYERS)
    }

    + commands.menu(VectorialActions.DEBUG) {
        + commands.checkMenuItem(VectorialActions.DOCK_DEBUG)
        + commands.menuItem(VectorialActions.DEBUG_DUMP_SCENE)
    }

    + spacer()

    + commands.button(VectorialActions.FILE_SETTINGS)

}
