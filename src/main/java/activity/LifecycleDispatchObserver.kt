package activity

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer whose [kind] picks the work; kind 2 hands the activity's back-invoked
 * dispatcher (API 33+) to [target], its back dispatcher, once the activity is created.
 */
class LifecycleDispatchObserver(val kind: Int, val target: Any, val activity: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            (target as OnBackPressedDispatcher).setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
