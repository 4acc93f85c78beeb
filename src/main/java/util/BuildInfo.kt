package util

import android.os.Build

/** The device, as logs name it. */
object BuildInfo {
    @JvmField
    val NAME: String = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT
}
