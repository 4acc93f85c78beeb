/*
 * Implements a no-argument function over a ComponentActivity whose result the opcode picks: report
 * the activity fully drawn, return its fully drawn reporter, build a SavedStateViewModelFactory
 * from the application, the activity and its intent extras, or create a SessionStateHolder. On API
 * 33 and above that holder is also tied to the activity lifecycle, directly on the main thread or
 * through a posted DispatchRunnable with opcode 0.
 */
package compat

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory as U_2

import activity.LifecycleDispatchObserver

import kotlin.jvm.functions.Function0

/** Produces one of several activity-bound results, selected by [activityOpcode]. */
class ActivityFunction0(
    val activity: ComponentActivity,
    val activityOpcode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (activityOpcode) {
            0 -> activity.reportFullyDrawn()
            1 -> activity.fullyDrawnReporter
            2 -> U_2(activity.application, activity, activity.intent?.extras)
            else -> {
                val activityStateHolder = SessionStateHolder(ActivityCallback(activity, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    // The lifecycle may only be observed from the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper())
                            .post(DispatchRunnable(0, activity, activityStateHolder))
                    } else {
                        activity.lifecycle.addObserver(
                            LifecycleDispatchObserver(
                                2,
                                activityStateHolder,
                                activity,
                            ),
                        )
                    }
                }
                // The holder is returned at once, even while its observer registration is still
                // waiting to run on the main thread.
                activityStateHolder
            }
        }
    }
}
