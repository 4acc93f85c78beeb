package compat

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle.Event as m
import androidx.lifecycle.LifecycleEventObserver as s_2
import androidx.lifecycle.LifecycleOwner as u

/** Opcode 0 cancels pending input events when the activity stops; other opcodes forward to the activity. */
class ActivityLifecycleObserver(
    val activity: ComponentActivity,
    val lifecycleOpcode: Int,
) : s_2 {

    override fun onStateChanged(source: u, event: m) {
        // Only opcode 0 reacts to a single event; other opcodes forward every event.
        when (lifecycleOpcode) {
            0 -> {
                if (event == m.ON_STOP) {
                    // Either the window or its decor view may not exist yet, and then nothing is
                    // cancelled.
                    activity.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
            // Once destroyed for good (not for a configuration change), its view models go.
            else -> if (event == m.ON_DESTROY && !activity.isChangingConfigurations) activity.viewModelStore.clear()
        }
    }
}
