package app.ads

import android.content.Context
import android.view.View

/** A view of an ad that takes taps: the [anchorView] positions are relative to, and who handles them. */
interface TouchTarget {
    val anchorView: View?
    val context: Context
    val touchHandler: TapHandler
}

/** Handles a tap at (x, y) in dp. */
fun interface TapHandler {
    fun onTap(x: Int, y: Int, extra: Any?)
}
