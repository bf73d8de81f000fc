/*
 * Holds the application's user settings as observable properties in a singleton that is persisted
 * through java.util.prefs. Each setting is a property paired with a delegated var (or val) that
 * reads and writes its value. Saving and loading pass through two overrides: the core Color type
 * and four enum-backed property types are stored as strings, and every other value is handed to
 * the base class. The init block runs last, after every property above it exists; it binds the
 * accent colours and font size to the Tantalum theme, then calls rememberDefaultValues and
 * autoSaveChanged.
 */
package uk.co.ixrerix.vectorial

import java.util.prefs.Preferences
import uk.co.ixrerix.glok.application.GlokSettings
import uk.co.ixrerix.glok.property.Property
import uk.co.ixrerix.glok.property.UnaryFunction
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean
import uk.co.ixrerix.glok.property.boilerplate.booleanProperty
import uk.co.ixrerix.glok.property.boilerplate.colorProperty
import uk.co.ixrerix.glok.property.boilerplate.floatProperty
import uk.co.ixrerix.glok.property.boilerplate.intProperty
import uk.co.ixrerix.glok.scene.Color
import uk.co.ixrerix.glok.theme.Tantalum
import uk.co.ixrerix.vectorial.boilerplate.CenteredProperty
import uk.co.ixrerix.vectorial.boilerplate.ColorProperty
import uk.co.ixrerix.vectorial.boilerplate.EllipseTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.PolygonTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.QuadrilateralTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.centeredProperty
import uk.co.ixrerix.vectorial.boilerplate.colorProperty
import uk.co.ixrerix.vectorial.boilerplate.ellipseTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.polygonTypeProperty
import uk.co.ixrerix.vectorial.boilerplate.quadrilateralTypeProperty
import uk.co.ixrerix.vectorial.core.Colors
import uk.co.ixrerix.vectorial.core.shape.Centered
import uk.co.ixrerix.vectorial.core.shape.EllipseType
import uk.co.ixrerix.vectorial.core.shape.PolygonType
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

/**
 * Preferences.userNodeForPackage stores the values in the user preference tree, under a node
 * derived from the package of the Vectorial class.
 */
object VectorialSettings : AbstractSettings(
    Preferences.userNodeForPackage(Vectorial::class.java)
) {

    val multiSampleProperty by intProperty(4)
    var multiSample by multiSampleProperty

    val highDPIAwareProperty by booleanProperty(false)
    var highDPIAware by highDPIAwareProperty

    /**
     * The value is GlokSettings.globalScale when highDPIAware is true and 1f otherwise. For
     * example, with a global scale of 1.5 it gives 1.5 when highDPIAware is true and 1.0 when it
     * is false.
     */
    val diagramScaleProperty: UnaryFunction<Float, Boolean, ObservableBoolean> =
        UnaryFunction<Float, Boolean, ObservableBoolean>(highDPIAwareProperty) {
            if (it) GlokSettings.globalScale else 1f
        }.also {
            // The function only tracks highDPIAwareProperty, and reads the global scale each time
            // it recomputes. Adding globalScaleProperty as a dependent makes the result refresh
            // when the global scale changes while highDPIAware stays the same.
            it.addDependent(GlokSettings.globalScaleProperty)
        }
    /**
     * This is a read-only val because the value is derived from other properties and has no setter
     * of its own.
     */
    val diagramScale by diagramScaleProperty

    // Handles

    val handleBorderColorProperty by colorProperty(Colors.get("#000"))
    /**
     * These colours are built from hex strings through Colors.get. saveProperty writes them back
     * as toHashRGBA strings, and loadProperty parses those strings with Colors.get again.
     */
    var handleBorderColor by handleBorderColorProperty

    val handleColorProperty by colorProperty(Colors.get("#fff"))
    var handleColor by handleColorProperty

    val fixedHandleColorProperty by colorProperty(Colors.get("#00d"))
    var fixedHandleColor by fixedHandleColorProperty

    val selectedHandleColorProperty by colorProperty(Colors.get("#c00"))
    var selectedHandleColor by selectedHandleColorProperty

    val selectionColorProperty by colorProperty(Colors.get("#88d"))
    var selectionColor by selectionColorProperty

    val borderColorProperty by colorProperty(Colors.get("#888"))
    var borderColor by borderColorProperty

    val backgroundColorProperty by colorProperty(Colors.get("#ddd"))
    var backgroundColor by backgroundColorProperty

    val paperColorProperty by colorProperty(Colors.get("#fff"))
    var paperColor by paperColorProperty

    // Thresholds

    val selectionLineThicknessProperty by floatProperty(1f)
    var selectionLineThickness by selectionLineThicknessProperty

    val constructionLineThicknessProperty by floatProperty(1f)
    var constructionLineThickness by constructionLineThicknessProperty

    val handleSizeProperty by floatProperty(6f)
    var handleSize by handleSizeProperty

    val lineThresholdProperty by floatProperty(4f)
    var lineThreshold by lineThresholdProperty

    val controlPointThresholdProperty by floatProperty(10f)
    var controlPointThreshold by controlPointThresholdProperty

    val maxHistoryMenuItemsProperty by intProperty(30)
    var maxHistoryMenuItems by maxHistoryMenuItemsProperty

    val skipSelectionChangesProperty by booleanProperty(false)
    var skipSelectionChanges by skipSelectionChangesProperty

    val showSelectionChangesProperty by booleanProperty(false)
    var showSelectionChanges by showSelectionChangesProperty

    val combineBoundingBoxesProperty by booleanProperty(true)
    var combineBoundingBoxes by combineBoundingBoxesProperty


    // Tools

    val polygonSidesProperty by intProperty(5)
    /**
     * All four tool options in this group, and centered, are listed in autoSaveIgnoredProperties,
     * so changing them does not trigger an automatic save.
     */
    var polygonSides by polygonSidesProperty

    val polygonTypeProperty by polygonTypeProperty(PolygonType.POLYGON)
    var polygonType by polygonTypeProperty

    val quadrilateralTypeProperty by quadrilateralTypeProperty(QuadrilateralType.RECTANGLE)
    var quadrilateralType by quadrilateralTypeProperty

    val ellipseTypeProperty by ellipseTypeProperty(EllipseType.WHOLE)
    var ellipseType by ellipseTypeProperty

    val centeredProperty by centeredProperty(Centered.CENTERED)
    var centered by centeredProperty


    // User Interface

    val darkThemeProperty by booleanProperty(false)
    var darkTheme by darkThemeProperty

    val fontSizeProperty by floatProperty(14f)
    var fontSize by fontSizeProperty

    /**
     * Both accent defaults are white, but init binds these two properties bidirectionally to the
     * Tantalum light and dark schemes. They use the glok Color type, so saveProperty hands them to
     * the base class.
     */
    val darkAccentColorProperty by colorProperty(Color.WHITE)
    var darkAccentColor by darkAccentColorProperty

    val lightAccentColorProperty by colorProperty(Color.WHITE)
    var lightAccentColor by lightAccentColorProperty

    // Main Window

    val showMenuBarProperty by booleanProperty(true)
    var showMenuBar by showMenuBarProperty

    val showFixedToolBarProperty by booleanProperty(true)
    var showFixedToolBar by showFixedToolBarProperty

    val showStatusBarProperty by booleanProperty(true)
    var showStatusBar by showStatusBarProperty

    /**
     * The scene size and maximised state are also excluded by autoSaveIgnoredProperties.
     */
    val sceneWidthProperty by floatProperty(1000f)
    var sceneWidth by sceneWidthProperty

    val sceneHeightProperty by floatProperty(800f)
    var sceneHeight by sceneHeightProperty

    val maximisedProperty by booleanProperty(false)
    var maximised by maximisedProperty

    /**
     * Used for the majority of icons in the GUI
     */
    val defaultIconSizeProperty by intProperty(32)
    val defaultIconSize by defaultIconSizeProperty
    /**
     * The size property itself is passed here rather than its current value, so the icon set is
     * given something it can observe.
     */
    val defaultIcons = Vectorial.icons.resizableIcons(defaultIconSizeProperty)

    /**
     * Used for tool bars.
     */
    val toolIconSizeProperty by intProperty(48)
    val toolIconSize by toolIconSizeProperty
    val toolIcons = Vectorial.icons.resizableIcons(toolIconSizeProperty)

    /**
     * Used for internal toolbars, such as the tool-options toolbar.
     */
    val secondaryIconSizeProperty by intProperty(24)
    val secondaryIconSize by secondaryIconSizeProperty
    val secondaryIcons = Vectorial.icons.resizableIcons(secondaryIconSizeProperty)

    /**
     * Used for menus.
     */
    val menuIconSizeProperty by intProperty(24)
    val menuIconSize by menuIconSizeProperty
    val menuIcons = Vectorial.icons.resizableIcons(menuIconSizeProperty)


    /**
     * The set holds eight properties: the window geometry (width, height, maximised) and five tool
     * options. These are left out of automatic saving.
     */
    override fun autoSaveIgnoredProperties(): Set<Property<*>> {
        return setOf(
            sceneWidthProperty, sceneHeightProperty, maximisedProperty,
            polygonSidesProperty, polygonTypeProperty, quadrilateralTypeProperty, centeredProperty,
            ellipseTypeProperty
        )
    }

    /**
     * The fully qualified name selects the vectorial core Color, not the imported glok scene
     * Color. Only core colours are written as hash RGBA strings.
     */
    override fun saveProperty(preferences: Preferences, name: String?, value: Any?) {
        if (value is uk.co.ixrerix.vectorial.core.Color) {
            preferences.put(name, value.toHashRGBA())
        } else {
            super.saveProperty(preferences, name, value)
        }
    }

    /**
     * Each branch reads a stored string and uses the property's current value as the default. When
     * the key is absent, the value round-trips unchanged. For example, a missing centered key
     * yields Centered.CENTERED.name, which parses back to CENTERED.
     */
    override fun loadProperty(property: Property<*>) {
        val name = property.beanName
        // This is the vectorial boilerplate ColorProperty. Properties of the glok colour type do
        // not match it and fall through to super.loadProperty.
        if (property is ColorProperty) {
            val s = preferences.get(name, property.value.toHashRGBA())
            property.value = Colors.get(s)

        } else if (property is CenteredProperty) {
            val s = preferences.get(name, property.value.name)
            // valueOf throws IllegalArgumentException if the stored text does not exactly match a
            // constant name. The same applies to the three enum branches below.
            property.value = Centered.valueOf(s)

        } else if (property is PolygonTypeProperty) {
            val s = preferences.get(name, property.value.name)
            property.value = PolygonType.valueOf(s)

        } else if (property is EllipseTypeProperty) {
            val s = preferences.get(name, property.value.name)
            property.value = EllipseType.valueOf(s)

        } else if (property is QuadrilateralTypeProperty) {
            val s = preferences.get(name, property.value.name)
            property.value = QuadrilateralType.valueOf(s)

        } else {
            super.loadProperty(property)
        }
    }

    /**
     * Kotlin runs object initialisers in textual order. Because this block comes last, every
     * property and icon set declared above already exists when it runs.
     */
    init {
        lightAccentColorProperty.bidirectionalBind(Tantalum.defaultColorScheme.accentColorProperty)
        darkAccentColorProperty.bidirectionalBind(Tantalum.darkColorScheme.accentColorProperty)
        fontSizeProperty.bidirectionalBind(Tantalum.fontSizeProperty)

        // This call comes after the three bidirectional bindings, so it sees those properties in
        // their bound state. autoSaveChanged is called only after it.
        rememberDefaultValues()
        autoSaveChanged()
    }

}
