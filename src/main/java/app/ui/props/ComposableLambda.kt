package app.ui.props

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import expo.modules.ui.RNHostView

// Several two-argument lambdas sharing one class; `slot` selects which body runs.
// Slots 0-5 are composable bodies taking (composer, changed); any other slot sets
// the layout-root flag on an RNHostView.
class ComposableLambda(
    private val slot: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The meaning of p1 and p2 depends on slot. For slots 0-5, p2 must be a Number; otherwise both
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (slot) {
            0 -> {
                // Only the low two bits of changed are tested. For example, 6 (binary 110) gives 2
                // and reaches the skip check, while 1 gives 1 and falls through.
                val composer = p1 as Composer
                // Skip the group when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
            // Slots 1, 2, 3 and 5 repeat slot 0 exactly: past the skip check they emit nothing.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
            4 -> {
                val composer = p1 as Composer
                // The skipping check runs only when the low bits equal 2.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits the composable content (a bottom sheet's drag handle) with default arguments.
                    @Suppress("UNCHECKED_CAST")
                    (dragHandle as (Composer, Int) -> Unit)(composer, 0)
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
            else -> {
                // Slot 6 and any slot above 5 expect an RNHostView and a Boolean, not composer
                // arguments.
                val view = p1 as RNHostView
                view.setLayoutRoot(p2 as Boolean)
            }
        }
    }

    companion object {
        /** A bottom sheet's default drag handle. */
        private val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

        /**
         * Instances carry no state beyond slot, so one shared instance per slot is enough.
         */
        @JvmField
        val slot0 = ComposableLambda(0)
        @JvmField
        val slot1 = ComposableLambda(1)
        @JvmField
        val slot2 = ComposableLambda(2)
        @JvmField
        val slot3 = ComposableLambda(3)
        @JvmField
        val slot4 = ComposableLambda(4)
        @JvmField
        val slot5 = ComposableLambda(5)
        @JvmField
        val slot6 = ComposableLambda(6)
    }
}
