package L

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import layout.BoxLayout

/** Arrangements (shrunk name): [a] start. */
@Suppress("ClassName")
object Arrangements {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
}

/** A row's measure policy (shrunk name): children side by side as [arrangement] spaces them, each placed down by [alignment]. */
@Suppress("ClassName")
object RowMeasurePolicy {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = maxOf(constraints.minWidth, placeables.sumOf { it.width }.coerceAtMost(constraints.maxWidth))
            val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
            val positions = IntArray(placeables.size)
            with(arrangement) { arrange(width, placeables.map { it.width }.toIntArray(), layoutDirection, positions) }
            layout(width, height) {
                placeables.forEachIndexed { i, p -> p.place(positions[i], alignment.align(p.height, height)) }
            }
        }
}

/** Box's measure policy (shrunk name). */
@Suppress("ClassName")
object BoxMeasurePolicy {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

/** Size modifiers (shrunk name): [p] a width and height in dp. */
@Suppress("ClassName")
object SizeModifiers {
    @JvmStatic
    fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
