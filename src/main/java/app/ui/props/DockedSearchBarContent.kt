package app.ui.props

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * Empty content slot of the `DockedSearchBar`.
 */
object DockedSearchBarContent : (ColumnScope, Composer?, Int) -> Unit {
    /**
     * The body is empty; the group is only skipped when the composer allows it.
     */
    override fun invoke(
        `$this$DockedSearchBar`: ColumnScope,
        composer: Composer?,
        `$changed`: Int,
    ) {
        // True only when bit 0x10 is set and bit 0x01 is clear: $changed 0x10 passes, 0x11 and
        // 0x01 do not.
        if ((`$changed` and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
