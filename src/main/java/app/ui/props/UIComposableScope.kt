package app.ui.props

import L.B0_2
import L.v_2
import L.z_2
import b1.a_2
import composables.ComposableScope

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
