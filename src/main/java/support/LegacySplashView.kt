package support

import android.view.View
import android.view.ViewGroup

/** The splash view shown before API 31; dismissing it takes it off its parent. */
class LegacySplashView(@JvmField val view: View) {
    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
