package app.ui.props

import androidx.compose.foundation.layout.BoxScope as v_2
import androidx.compose.foundation.layout.ColumnScope as z_2
import androidx.compose.foundation.layout.RowScope as B0_2
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as a_2
import app.ui.compose.ComposableScope

/**
 * Composable scope holding the Compose scoping receivers used by layout modifiers
 * (row, column and box scopes) and an optional nested scroll connection.
 */
data class UIComposableScope(
    val rowScope: B0_2? = null,
    val columnScope: z_2? = null,
    val boxScope: v_2? = null,
    val nestedScrollConnection: a_2? = null,
) : ComposableScope {
}
