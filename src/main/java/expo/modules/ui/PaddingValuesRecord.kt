package expo.modules.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Record filled from JS through PaddingValuesDescriptor (fields in its index order).
 */
class PaddingValuesRecord {
    var start: Float? = null
    var top: Float? = null
    var end: Float? = null
    var bottom: Float? = null

    /** Compose padding in dp; a missing side is 0. */
    fun toPaddingValues(): PaddingValues =
        PaddingValues((start ?: 0f).dp, (top ?: 0f).dp, (end ?: 0f).dp, (bottom ?: 0f).dp)
}
