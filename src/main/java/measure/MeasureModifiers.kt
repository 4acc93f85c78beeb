package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned

/** Compose's layout callbacks and tags. */
object MeasureModifiers {
    /** Calls [callback] with the layout's coordinates each time it is placed. */
    fun withCallback(modifier: Modifier, callback: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned { callback(it) }

    fun tagged(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}
