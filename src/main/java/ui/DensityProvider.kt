package ui

import android.content.Context

/** Converts dp to pixels at the context's screen density. */
class DensityProvider(context: Context) {
    val density: Float = context.resources.displayMetrics.density

    fun toPx(dp: Int): Int = (dp * density).toInt()
}
