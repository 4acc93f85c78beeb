package h5

import android.os.Build
import android.os.ext.SdkExtensions

/** The SDK extension version (shrunk name): [a] of Android R's extensions, 0 before R. */
object SdkExtensionVersion {
    @JvmStatic
    fun a(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(30) else 0
}
