/*
 * Exposes Compose's layout-direction and window-info composition locals as fields of one object.
 */
package platform

import androidx.compose.ui.platform.LocalLayoutDirection

object PlatformLocals {
    @JvmField
    val layoutDirection = LocalLayoutDirection

    @JvmField
    val windowInfo = androidx.compose.ui.platform.LocalWindowInfo
}
