/*
 * Draws solid single-colour triangles: the vertex shader maps each 2D position through viewMatrix
 * * modelMatrix, and the fragment shader writes the color uniform. setup() must run first to
 * enable the position attribute, set the model matrix and set the color. After that, draw,
 * drawLine, strokeRect and fillRect reserve space and write x,y pairs into the shared
 * Renderer.floatBuffer. Each quad is written as two separate triangles of six vertices.
 */
package uk.co.ixrerix.vectorial.renderer

import org.joml.Matrix3x2f
import uk.co.ixrerix.vectorial.core.Color
import uk.co.ixrerix.vectorial.core.Vector2

/**
 * Shader Program which allows drawing a flat color (no lighting, no textures).
 *
 * The transform will be applied to the whole model (e.g. all the vertices of a polygon).
 */
class FlatColorProgram : ShaderProgram(SG_VERTEX, SG_FRAGMENT, 2) {

    /**
     * @param color A gl color (gl_FragColor)
     */
    fun setup(
        color: Color,
        modelMatrix: Matrix3x2f? = null
    ) {
        enablePosition()
        setModelMatrix(modelMatrix)
        setUniform(colorLocation, color)
    }

    private val colorLocation = getUniformLocation("color")

    fun draw(vertices: List<Vector2>) {
        // One x,y pair is written per point, in list order, after reserving exactly that many
        // vertices.
        requiredVertices(vertices.size)
        for (point in vertices) {
            Renderer.floatBuffer.put(point.x).put(point.y)
        }
    }

    fun drawLine(
        from: Vector2,
        to: Vector2,
        thickness: Float
    ) {
        // Offsetting both ends by half the thickness along the perpendicular gives a band centred
        // on the segment: from (0,0) to (10,0) with thickness 4, the corners lie 2 units either
        // side of y=0.
        val direction = (to - from).unit()
        val delta = direction.perpendicular() * (thickness / 2)

        requiredTriangles(2)
        Renderer.floatBuffer.apply {
            put(from.x + delta.x).put(from.y + delta.y)
            put(from.x - delta.x).put(from.y - delta.y)
            put(to.x + delta.x).put(to.y + delta.y)

            put(to.x + delta.x).put(to.y + delta.y)
            put(to.x - delta.x).put(to.y - delta.y)
            put(from.x - delta.x).put(from.y - delta.y)
        }
    }

    fun setupAndStrokeRect(rect: Rect, thickness: Float, color: Color, modelMatrix: Matrix3x2f? = null) {
        setup(color, modelMatrix)
        strokeRect(rect, thickness)
    }

    fun strokeRect(rect: Rect, thickness: Float) {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom

        // The stroke lies wholly outside the rect: left 10, top 20, right 50, bottom 60 with
        // thickness 2 gives outer edges 8, 18, 52, 62.
        val outerLeft = left - thickness
        val outerTop = top - thickness
        val outerBottom = bottom + thickness
        val outerRight = right + thickness

        // Each side is a trapezoid between its inner and outer edges, made of two triangles; the
        // sides meet on diagonals through the outer corners, so no pixel is covered twice.
        requiredTriangles(8)
        Renderer.floatBuffer.apply {

            // Left side
            put(left).put(bottom)
            put(outerLeft).put(outerBottom)
            put(outerLeft).put(outerTop)

            put(outerLeft).put(outerTop)
            put(left).put(top)
            put(left).put(bottom)

            // Top side
            put(outerLeft).put(outerTop)
            put(outerRight).put(outerTop)
            put(left).put(top)

            put(left).put(top)
            put(outerRight).put(outerTop)
            put(right).put(top)

            // Right side
            put(right).put(top)
            put(outerRight).put(outerTop)
            put(right).put(bottom)

            put(right).put(bottom)
            put(outerRight).put(outerTop)
            put(outerRight).put(outerBottom)

            // Bottom side
            put(outerRight).put(outerBottom)
            put(outerLeft).put(outerBottom)
            put(left).put(bottom)

            put(left).put(bottom)
            put(right).put(bottom)
            put(outerRight).put(outerBottom)
        }
    }

    fun setupAndFillRect(rect: Rect, color: Color, modelMatrix: Matrix3x2f? = null) {
        setup(color, modelMatrix)
        fillRect(rect)
    }

    fun fillRect(rect: Rect) {
        val left = rect.left
        val bottom = rect.bottom
        val right = rect.right
        val top = rect.top

        // The two triangles split the rect along the left-bottom to right-top diagonal.
        requiredTriangles(2)
        Renderer.floatBuffer.apply {
            put(left).put(bottom)
            put(right).put(bottom)
            put(right).put(top)

            put(right).put(top)
            put(left).put(top)
            put(left).put(bottom)
        }

    }

    companion object {
        /**
         * The position gets a third component of 1.0 so that the translation column of each 3×3
         * matrix takes effect.
         */
        private val SG_VERTEX = """#version 120

attribute vec2 position;

uniform mat3 viewMatrix;
uniform mat3 modelMatrix;

void main() {
    gl_Position = vec4( viewMatrix * modelMatrix * vec3(position, 1.0), 1.0);
}
"""
        private val SG_FRAGMENT = """#version 120

uniform vec4 color;

void main() {
    gl_FragColor = color;
}"""
    }
}
