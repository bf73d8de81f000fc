// Stand-in for the uk.co.ixrerix.glok toolkit: the Tantalum theme, applied as Swing's Metal theme.
package uk.co.ixrerix.glok.theme

import java.awt.Font
import java.awt.Window
import javax.swing.SwingUtilities
import javax.swing.UIManager
import javax.swing.plaf.ColorUIResource
import javax.swing.plaf.FontUIResource
import javax.swing.plaf.metal.DefaultMetalTheme
import javax.swing.plaf.metal.MetalLookAndFeel
import kotlin.math.roundToInt
import uk.co.ixrerix.glok.property.boilerplate.colorProperty
import uk.co.ixrerix.glok.property.boilerplate.floatProperty
import uk.co.ixrerix.glok.property.property
import uk.co.ixrerix.glok.scene.Color
import uk.co.ixrerix.glok.scene.onEdt

/**
 * A set of colours: background, text, fields (text fields, lists) and the accent (selections).
 */
class ColorScheme internal constructor(
    val name: String, val background: Color, val foreground: Color, val field: Color, accent: Color
) {
    val accentColorProperty by colorProperty(accent)
    var accentColor by accentColorProperty
}

/**
 * The theme. Its [colorScheme], the schemes' accent colours and [fontSize] restyle every window
 * once one has been shown.
 */
object Tantalum {

    val defaultColorScheme = ColorScheme(
        "light", Color(0.93f, 0.93f, 0.93f), Color(0.1f, 0.1f, 0.1f), Color.WHITE, Color(0.62f, 0.76f, 0.93f)
    )

    val darkColorScheme = ColorScheme(
        "dark", Color(0.2f, 0.21f, 0.22f), Color(0.86f, 0.86f, 0.86f), Color(0.27f, 0.28f, 0.3f), Color(0.2f, 0.38f, 0.6f)
    )

    val fontSizeProperty by floatProperty(14f)
    var fontSize by fontSizeProperty

    val colorSchemeProperty by property(defaultColorScheme)
    var colorScheme by colorSchemeProperty

    private var shown = false

    init {
        listOf(fontSizeProperty, colorSchemeProperty, defaultColorScheme.accentColorProperty, darkColorScheme.accentColorProperty)
            .forEach { it.addListener { if (shown) restyle() } }
    }

    /**
     * Installs Metal with the scheme's colours and the font size, and updates every window.
     * Stage.show calls it before making any component.
     */
    internal fun restyle() = onEdt {
        shown = true
        MetalLookAndFeel.setCurrentTheme(SchemeTheme(colorScheme, fontSize.roundToInt()))
        UIManager.setLookAndFeel(MetalLookAndFeel())
        Window.getWindows().forEach { SwingUtilities.updateComponentTreeUI(it) }
    }

    /**
     * Metal's colours (primary: the accent; secondary: from background towards text) and fonts.
     */
    private class SchemeTheme(private val scheme: ColorScheme, size: Int) : DefaultMetalTheme() {

        private val font = FontUIResource(Font.DIALOG, Font.PLAIN, size)

        private fun mix(amount: Float) = with(scheme) {
            fun part(b: Float, f: Float) = b + (f - b) * amount
            ColorUIResource(
                Color(part(background.red, foreground.red), part(background.green, foreground.green),
                    part(background.blue, foreground.blue)).toAwt()
            )
        }

        override fun getName() = scheme.name
        override fun getPrimary1() = ColorUIResource(scheme.accentColor.toAwt().darker())
        override fun getPrimary2() = ColorUIResource(scheme.accentColor.toAwt())
        override fun getPrimary3() = ColorUIResource(scheme.accentColor.toAwt())
        override fun getSecondary1() = mix(0.5f)
        override fun getSecondary2() = mix(0.25f)
        override fun getSecondary3() = ColorUIResource(scheme.background.toAwt())
        override fun getBlack() = ColorUIResource(scheme.foreground.toAwt())
        override fun getWhite() = ColorUIResource(scheme.field.toAwt())
        override fun getAcceleratorForeground() = mix(0.6f)
        override fun getControlTextFont() = font
        override fun getMenuTextFont() = font
        override fun getSystemTextFont() = font
        override fun getUserTextFont() = font
        override fun getWindowTitleFont() = font
        override fun getSubTextFont() = font
    }
}
