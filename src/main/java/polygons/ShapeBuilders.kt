/*
 * Forwards to graphics-shapes' RoundedPolygon star and circle builders.
 */
package polygons

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.circle
import androidx.graphics.shapes.star

/** graphics-shapes' star and circle. */
object ShapeBuilders {
    /**
     * A null inner rounding makes the library round inner vertices with rounding, unless
     * perVertexRounding is given.
     */
    @JvmStatic
    fun star(numVerticesPerRadius: Int, radius: Float, innerRadius: Float, rounding: CornerRounding, perVertexRounding: List<CornerRounding>?, centerX: Float, centerY: Float, defaults: Int): RoundedPolygon =
        RoundedPolygon.star(numVerticesPerRadius, radius, innerRadius, rounding, null, perVertexRounding, centerX, centerY)

    /**
     * The library takes numVertices first, so it moves from last to first here.
     */
    @JvmStatic
    fun circle(radius: Float, centerX: Float, centerY: Float, numVertices: Int): RoundedPolygon =
        RoundedPolygon.circle(numVertices, radius, centerX, centerY)
}
