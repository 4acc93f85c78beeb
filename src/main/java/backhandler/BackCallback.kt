package backhandler

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/** A Compose back handler's callback: a back press runs the newest handler in [onBack]. */
class BackCallback(enabled: Boolean, private val onBack: State<Function0<Unit>>) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }
}
