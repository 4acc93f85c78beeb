package callbacks

import androidx.activity.OnBackPressedCallback

/** Sets the back callback's enabled flag to [enabled]. */
class CallbackUpdater(private val callback: OnBackPressedCallback, private val enabled: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}
