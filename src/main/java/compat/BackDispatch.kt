package compat

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/** The activity's back dispatcher (androidx.activity's OnBackPressedDispatcher). */
typealias SessionStateHolder = OnBackPressedDispatcher

/** The back dispatcher's fallback (kind 1): with no callback taking the back press, the activity finishes. */
class ActivityCallback(val activity: ComponentActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.finishAfterTransition()
    }
}

/** Runs work on an activity's next draw (androidx.activity's ReportFullyDrawnExecutor). */
interface DrawExecutor : java.util.concurrent.Executor
