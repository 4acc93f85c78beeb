/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package app.ads

import android.os.Build

object SdkVersionProvider3 : () -> Int {
    override operator fun invoke(): Int = Build.VERSION.SDK_INT
}
