/*
 * Supplies the device's Android API level as a no-argument function.
 */
package app.ads

import android.os.Build
import kotlin.jvm.functions.Function0

internal object SdkVersionProvider : Function0<Int> {
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
