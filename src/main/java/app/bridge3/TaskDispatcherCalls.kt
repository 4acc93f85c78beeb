/*
 * Thin wrappers that give callers fixed names for Compose members: a listener cast, Dp-to-pixel
 * conversions, state and window reads, offset mapping and a layout's paragraphs. Each one forwards
 * to a single member or cast and adds no logic of its own.
 */
package app.bridge3

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import input.OffsetMapping

// Members TaskDispatcher calls on Compose's and the tree's types, under its shrunk names.

object ListenerCasts {
    /**
     * The cast throws ClassCastException when the listener is not of that type.
     */
    @JvmStatic
    fun asServicesListener(listener: Any): AccessibilityManager.AccessibilityServicesStateChangeListener =
        listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}

internal fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

internal fun Density.toPx(dp: Dp): Float = dp.toPx()

internal fun MutableIntState.readIntValue(): Int = intValue

internal fun WindowInfo.isWindowFocused(): Boolean = isWindowFocused

internal fun OffsetMapping.originalToTransformed(offset: Int): Int = mapOffset(offset)

internal val TextLayoutResult.paragraphs: MultiParagraph
    get() = multiParagraph
