package Lb

import android.app.Activity
import com.facebook.react.runtime.ReactHostImpl

/** The React host's restart (shrunk name). */
object c_2 {
    /** Restarts [host]'s React context for [reason]. */
    @JvmStatic
    fun L(host: ReactHostImpl, activity: Activity?, reason: String) {
        host.l(reason)
    }
}
