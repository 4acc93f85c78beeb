package app.ui.support

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import app.ui.graphics.StrokeCapMapping
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Material3's linear progress stop indicator, with its size, color and cap as plain values. */
object LinearStopIndicator {
    /** The default stop indicator size (dp). */
    @JvmField
    val e: Float = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize.value

    @JvmStatic
    fun a(scope: DrawScope, stopSize: Float, color: Long, strokeCap: Int) {
        ProgressIndicatorDefaults.drawStopIndicator(scope, stopSize.dp, Color(color.toULong()), StrokeCapMapping.fromCode(strokeCap))
    }
}
