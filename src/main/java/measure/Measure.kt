package measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

/** The scope a SubcomposeLayout measures in. */
typealias SubcomposeScope = androidx.compose.ui.layout.SubcomposeMeasureScope

object LayoutIds {
    fun layoutId(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}
