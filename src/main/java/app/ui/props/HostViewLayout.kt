/*
 * Measures HostView content in Compose. When the host's useViewportSizeMeasurement prop is on,
 * maxima that are unbounded or zero are swapped for fallback pixel sizes before the children are
 * measured. The layout takes the largest child width and height and places every child at the
 * origin. If a parent maximum was exactly zero, the measured size is converted to dp with density
 * and dispatched as a ShadowNodeCommand through the host's shadowNodeProxy.
 */
package app.ui.props

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import expo.modules.ui.HostView
import shadow.ShadowNodeCommand

/**
 * fallbackWidth and fallbackHeight are pixel values because they go straight into Constraints.
 * Each must be at least the incoming minimum, since Constraints rejects a maximum below its
 * minimum.
 */
class HostViewLayout(
    val hostView: HostView,
    val fallbackWidth: Int,
    val fallbackHeight: Int,
    val density: Density,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val useViewportSize = hostView.props.useViewportSizeMeasurement.value
        // An unbounded or zero maximum is replaced by the fallback size
        val childConstraints = if (useViewportSize) {
            Constraints(
                minWidth = constraints.minWidth,
                maxWidth = if (constraints.maxWidth == Int.MAX_VALUE || constraints.maxWidth == 0) {
                    fallbackWidth
                } else {
                    constraints.maxWidth
                },
                minHeight = constraints.minHeight,
                maxHeight = if (constraints.maxHeight == Int.MAX_VALUE || constraints.maxHeight == 0) {
                    fallbackHeight
                } else {
                    constraints.maxHeight
                },
            )
        } else {
            constraints
        }
        val placeables = measurables.map { it.measure(childConstraints) }
        // Example: children of 100x40 px and 60x80 px give a 100x80 layout, and no children gives
        // 0x0.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        // This tests the parent's constraints, not childConstraints, so an unbounded maximum alone
        // never dispatches. With a width of 300 px at density 2.0, the reported width is 150.0 dp.
        if (useViewportSize && (constraints.maxWidth == 0 || constraints.maxHeight == 0)) {
            val shadowNodeProxy = hostView.shadowNodeProxy
            // Only dimensions with a zero maximum are reported; the other one is NaN
            shadowNodeProxy.dispatch(
                ShadowNodeCommand(
                    shadowNodeProxy,
                    if (constraints.maxWidth == 0) with(density) { width.toDp().value.toDouble() } else Double.NaN,
                    if (constraints.maxHeight == 0) with(density) { height.toDp().value.toDouble() } else Double.NaN,
                ),
            )
        }
        return layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
