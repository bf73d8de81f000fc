// Stand-in for the uk.co.ixrerix.glok toolkit: which edge of its parent a node sits on.
package uk.co.ixrerix.glok.scene

enum class Side { TOP, BOTTOM, LEFT, RIGHT }
