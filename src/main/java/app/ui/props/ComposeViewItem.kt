package app.ui.props

import androidx.compose.runtime.Composer
import expo.modules.kotlin.views.ExpoComposeView
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.compose.ComposableScope

/** ExpoComposeView's stability bits (the compiler's `$stable` of the class, which source can't read). */
private const val viewStability = 0

/** Renders a child view as a list item; [kind] selects the call site. */
class ComposeViewItem(
    val scope: ComposableScope,
    val view: ExpoComposeView<*>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /** The view's content, called with the composer and flags given. */
    @Suppress("UNCHECKED_CAST")
    private val content = @androidx.compose.runtime.Composable { view.Content(scope) } as (Composer, Int) -> Unit

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
                // skipping. itemScope is never read.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each kind has its own group key, so the remembered state of the two call
                    // sites stays apart.
                    composer.startReplaceGroup(885733247)
                    // Built only from ExpoComposeView's stability shifted left by 3. None of this
                    // call's own changed bits are forwarded.
                    val viewChanged = viewStability shl 3
                    content(composer, viewChanged)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1373887891)
                    val viewChanged = viewStability shl 3
                    content(composer, viewChanged)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
