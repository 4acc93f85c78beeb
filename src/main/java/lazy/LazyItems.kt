package lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasureResult
import measure.SubcomposeScope

/** The items of a lazy list: how many, each one's key, and where a key is. */
class ItemProvider(private val keys: List<Any?>) {
    fun itemCount(): Int = keys.size
    fun keyAt(index: Int): Any? = keys[index]
    fun indexOf(key: Any?): Int = keys.indexOf(key)
}

/** Where a lazy item was last seen. */
class ItemSlot(var index: Int, val key: Any?)

/** Makes lazy items' content: [itemProvider] gives the current items. */
class ItemContentFactory(val itemProvider: () -> Any?, val stateHolder: Any?)

/** The scope lazy item content runs in. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

object LazyItems {
    /** Composes item [index]; plain until the Expo UI lists bring their items. */
    fun skippableItem(provider: ItemProvider, stateHolder: Any?, index: Int, key: Any?, composer: Composer, flags: Int) {}
}

class LazyMeasureScope(val factory: ItemContentFactory, val scope: SubcomposeScope)

/** Measures a lazy list's visible items. */
class LazyMeasurePolicy(private val block: (LazyMeasureScope, Long) -> MeasureResult) {
    fun measure(scope: LazyMeasureScope, constraints: Long): MeasureResult = block(scope, constraints)
}
