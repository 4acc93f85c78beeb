package scrolling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Compose's overscroll effect. */
typealias OverscrollSpec = androidx.compose.foundation.OverscrollEffect

object ScrollContainers {
    /** The pager's scrolling container: its state scrolls nothing here (see pager.PagerStateHolder). */
    @JvmStatic
    fun scrollingContainer(
        modifier: Modifier, state: Any?, orientation: Orientation, overscrollEffect: OverscrollSpec?, enabled: Boolean,
        reverseDirection: Boolean, flingBehavior: Any?, interactionSource: MutableInteractionSource?, bringIntoViewSpec: Any?,
    ): Modifier = modifier
}

/** A pager's pointer input (kind 1): it reads no gestures. */
class ScrollLambdas(val state: Any?, private val kind: Int) {
    suspend fun run(scope: androidx.compose.ui.input.pointer.PointerInputScope) {}
}
