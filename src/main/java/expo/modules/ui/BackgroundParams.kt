package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through BackgroundParamsDescriptor (fields in its index order).
 */
data class BackgroundParams(
    var color: Color? = null,
)
