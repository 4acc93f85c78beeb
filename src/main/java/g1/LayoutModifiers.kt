package g1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** Layout modifiers (shrunk name): [l] hands the layout's coordinates on once positioned. */
@Suppress("ClassName")
object LayoutModifiers {
    @JvmStatic
    fun l(modifier: Modifier, onPositioned: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned { onPositioned(it) }
}
