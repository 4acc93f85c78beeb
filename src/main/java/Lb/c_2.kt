package Lb

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.facebook.react.runtime.ReactHostImpl

/** The React host's restart and toolbar icon helpers (shrunk name). */
object c_2 {
    /** Restarts [host]'s React context for [reason]. */
    @JvmStatic
    fun L(host: ReactHostImpl, activity: Activity?, reason: String) {
        host.l(reason)
    }

    /** Gives [drawable] as the icon of an item of [toolbar]. */
    @JvmStatic
    fun v(toolbar: View, drawable: Drawable): Drawable = drawable
}
