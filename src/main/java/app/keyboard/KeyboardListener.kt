package app.keyboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap

/** Follows the keyboard over [view]: its height (dp) and visibility; SwitchRunnable 18 ends an animation. */
class KeyboardListener(@JvmField val view: View, @JvmField val context: ReactContext?, @JvmField val surfaceId: Int) {
    @JvmField
    var keyboardVisible = false

    @JvmField
    var keyboardHeight = 0.0

    /** The last height seen while the keyboard was shown. */
    @JvmField
    var shownHeight = 0.0

    /** The running animation's duration (ms). */
    @JvmField
    var duration = 0

    @JvmField
    var activeAnimation: WindowInsetsAnimationCompat? = null

    @JvmField
    val skippedAnimations = ArrayList<WindowInsetsAnimationCompat>()

    /** The tag of the focused input. */
    @JvmField
    var target = -1

    /** The keyboard's height above the navigation bar, in dp. */
    fun measureHeight(insets: WindowInsetsCompat?): Double {
        val current = insets ?: ViewCompat.getRootWindowInsets(view) ?: return 0.0
        val ime = current.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigation = current.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        return maxOf(ime - navigation, 0) / view.resources.displayMetrics.density.toDouble()
    }

    fun computeVisibility(): Boolean = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

    fun syncState() {
        if (keyboardVisible) shownHeight = keyboardHeight
    }

    fun buildEventParams(height: Double): WritableMap {
        val params = Arguments.createMap()
        params.putDouble("height", height)
        params.putInt("duration", duration)
        params.putDouble("timestamp", System.currentTimeMillis().toDouble())
        params.putInt("target", target)
        return params
    }
}
