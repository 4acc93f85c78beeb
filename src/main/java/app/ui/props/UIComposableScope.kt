package app.ui.props

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.ui.compose.ComposableScope

/**
 * Composable scope holding the Compose scoping receivers used by layout modifiers
 * (row, column and box scopes) and an optional nested scroll connection.
 */
data class UIComposableScope(
    val rowScope: RowScope? = null,
    val columnScope: ColumnScope? = null,
    val boxScope: BoxScope? = null,
    val nestedScrollConnection: NestedScrollConnection? = null,
) : ComposableScope {
}
