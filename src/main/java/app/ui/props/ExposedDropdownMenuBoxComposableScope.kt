package app.ui.props

import app.ui.compose.ComposableScope
import androidx.compose.material3.ExposedDropdownMenuBoxScope as q2_2

/**
 * Holds the q2_2 scope value so it can be passed where a ComposableScope is expected.
 */
data class ExposedDropdownMenuBoxComposableScope(
    val exposedDropdownMenuBoxScope: q2_2,
) : ComposableScope
