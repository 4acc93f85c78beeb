package ej

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The relaunch screen's overlay (shrunk name): its settings [b], image [a] and the scope [c] its image loads in. */
class RelaunchOverlay(activity: Activity) : FrameLayout(activity) {
    @JvmField
    var b: hh.SplashSettings? = null

    @JvmField
    var a: ImageView? = null

    @JvmField
    val c: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /** [dp] in pixels. */
    fun b(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()
}
