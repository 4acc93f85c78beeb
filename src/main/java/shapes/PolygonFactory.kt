package shapes

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon

/** graphics-shapes' RoundedPolygon constructors. */
object PolygonFactory {
    /** A polygon through [vertices] (x, y pairs) around its centre. */
    @JvmStatic
    fun fromVertices(vertices: FloatArray, rounding: CornerRounding, perVertexRounding: List<CornerRounding>?, centerX: Float, centerY: Float): RoundedPolygon =
        RoundedPolygon(vertices, rounding, perVertexRounding, centerX, centerY)

    /** A pill: [vertices] rounded by [rounding] ([defaults] is the defaults mask). */
    @JvmStatic
    fun pill(vertices: FloatArray, rounding: CornerRounding, perVertexRounding: List<CornerRounding>?, centerX: Float, centerY: Float, defaults: Int): RoundedPolygon =
        RoundedPolygon(vertices, rounding, perVertexRounding, centerX, centerY)

    /** A regular polygon of [numVertices] at [radius] from its centre. */
    @JvmStatic
    fun polygon(numVertices: Int, radius: Float, centerX: Float, centerY: Float, rounding: CornerRounding, perVertexRounding: List<CornerRounding>?, defaults: Int): RoundedPolygon =
        RoundedPolygon(numVertices, radius, centerX, centerY, rounding, perVertexRounding)
}
