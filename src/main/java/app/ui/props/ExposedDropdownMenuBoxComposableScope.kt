package app.ui.props

import app.ui.compose.ComposableScope
import androidx.compose.material3.ExposedDropdownMenuBoxScope

/**
 * Holds the ExposedDropdownMenuBoxScope scope value so it can be passed where a ComposableScope is expected.
 */
data class ExposedDropdownMenuBoxComposableScope(
    val exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope,
) : ComposableScope
