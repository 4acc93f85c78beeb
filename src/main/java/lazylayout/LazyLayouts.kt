package lazylayout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layout.NodeEmitter

/** A lazy layout's measure policy. */
typealias LayoutMeasurer = androidx.compose.ui.layout.MeasurePolicy

/** What a lazy layout's semantics read of its state. */
interface LayoutSemanticState

object LazyLayouts {
    /** The layout keeps no pages beyond its bounds. */
    @JvmStatic
    fun beyondBounds(state: Any?, info: Any?, reverseLayout: Boolean, orientation: Orientation): Modifier = Modifier

    /** Its items add no semantics. */
    @JvmStatic
    fun layoutSemantics(modifier: Modifier, itemProvider: Any?, state: LayoutSemanticState, orientation: Orientation, userScrollEnabled: Boolean, reverseLayout: Boolean): Modifier = modifier

    /** Emits the layout node measured by [measurePolicy]. */
    @JvmStatic
    fun lazyLayout(itemProvider: Any?, modifier: Modifier, prefetchState: Any?, measurePolicy: LayoutMeasurer, composer: Composer, changed: Int) {
        NodeEmitter.emit(composer, modifier, measurePolicy) {}
    }
}
