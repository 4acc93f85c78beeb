package expo.modules.ui

import android.graphics.Color

/**
 * Props of the surface (ComposeContentAdapter's kind 4): its colors, elevations in dp and border; with
 * [clickable] it sends onClick, and with [checked] set it is a toggle sending onCheckedChange.
 */
data class SurfaceProps(
    var color: Color? = null,
    var contentColor: Color? = null,
    var tonalElevation: Float = 0f,
    var shadowElevation: Float = 0f,
    var border: SurfaceBorder? = null,
    var clickable: Boolean = false,
    var checked: Boolean? = null,
    var enabled: Boolean = true,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
