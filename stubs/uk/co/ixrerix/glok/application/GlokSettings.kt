// Stand-in for the uk.co.ixrerix.glok toolkit: toolkit-wide settings.
package uk.co.ixrerix.glok.application

import uk.co.ixrerix.glok.property.boilerplate.floatProperty

object GlokSettings {

    /**
     * How much bigger than normal the toolkit draws (2 on a high DPI screen).
     */
    val globalScaleProperty by floatProperty(1f)
    var globalScale by globalScaleProperty
}
