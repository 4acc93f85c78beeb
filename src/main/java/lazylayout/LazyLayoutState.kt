package lazylayout

import androidx.compose.runtime.State
import content.ItemContent
import layout.MeasuredItem

/** Measures one item of a lazy layout. */
fun interface ItemMeasurer {
    fun measure(index: Int, keyIndexMap: Map<Any?, Int>, constraints: Long, content: ItemContent): MeasuredItem
}

/** A lazy layout's state while measuring: its item provider (a lazy.ItemProvider), measurer and constraints. */
class LazyLayoutState(
    @JvmField val itemProviderState: State<Any?>,
    @JvmField val measurer: ItemMeasurer,
    @JvmField var constraints: Long,
)
