package accessibility

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi

/**
 * A view's accessibility listener: told when accessibility turns on or off; it may also hold the
 * touch exploration and (API 33) services listeners registered with it.
 */
class AccessibilityStateListener(@JvmField val onChange: (Boolean) -> Unit) : AccessibilityManager.AccessibilityStateChangeListener {
    @JvmField
    var touchListener: AccessibilityManager.TouchExplorationStateChangeListener? = null

    @JvmField
    var servicesListener: Any? = null

    override fun onAccessibilityStateChanged(enabled: Boolean) = onChange(enabled)
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object AccessibilityApi33 {
    @JvmStatic
    fun removeServicesListener(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.removeAccessibilityServicesStateChangeListener(listener)
    }
}

/** Picture-in-picture params. */
object PipParams {
    @JvmStatic
    fun newBuilder() = android.app.PictureInPictureParams.Builder()
}
