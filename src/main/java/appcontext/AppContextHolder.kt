package appcontext

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/** The context the ad SDK was started with: a non-Application context only weakly, and its application. */
object AppContextHolder {
    @JvmField
    var contextRef: WeakReference<Context>? = null

    @JvmField
    var application: Application? = null
}
