/*
 * Runs one of three lifecycle jobs chosen by `kind`. Kind 0 waits for a MainActivity to stop, then
 * clears its splash-screen exit-animation listener and unregisters itself from the Application
 * held in `second`. Kind 1 calls K() on a held w_2 object the first time a created, started or
 * resumed event finds a pending flag still set. Any other kind waits for one activity's
 * destruction, then resets a ScreenDummyLayoutHelper under its lock and unregisters the callbacks
 * stored on it. `first` and `second` are typed Any, so each branch casts them back, and the stored
 * objects must match `kind`.
 */
package app.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.aitomochatapp.MainActivity
import com.google.firebase.messaging.w_2
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper
import java.util.concurrent.atomic.AtomicBoolean
import screens.ScreenState

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Selects the branch in every callback; kinds 0 and 1 do nothing on destroy, and only kind 0
     * acts on stop.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any

    @JvmField
    val second: Any

    /**
     * Puts the activity in `first`, so this constructor suits kind 0 (MainActivity, Application)
     * or other kinds (activity, ScreenDummyLayoutHelper); kind 1 branches would fail their
     * AtomicBoolean cast.
     */
    constructor(activity: Activity, other: Any, kind: Int) {
        this.kind = kind
        first = activity
        second = other
    }

    /**
     * Stores the flag in `first` and the w_2 in `second`, the reverse of the general constructor's
     * roles.
     */
    constructor(messaging: w_2, pending: AtomicBoolean) {
        kind = 1
        second = messaging
        first = pending
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (kind) {
            // compareAndSet(true, false) lets exactly one caller win. If onActivityCreated and
            // onActivityStarted both see true, only the first runs K(), even across threads.
            1 -> if ((first as AtomicBoolean).compareAndSet(true, false)) {
                (second as w_2).K()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            else -> {
                // Identity comparison, so destruction of any other activity leaves the helper
                // untouched.
                if (activity === first as Activity) {
                    val helper = second as ScreenDummyLayoutHelper
                    val application = activity.application
                    // Locks the helper so the field resets and the removal of h happen as one step
                    // relative to other blocks synchronized on it.
                    synchronized(helper) {
                        helper.a = null
                        helper.b = null
                        helper.c = null
                        helper.f = ScreenState.EMPTY
                        helper.i = false
                        val callbacks: ActivityCallbacks? = helper.h
                        // Nulling h after unregistering keeps a later destroy from unregistering
                        // the same callbacks again.
                        if (callbacks != null) {
                            application.unregisterActivityLifecycleCallbacks(callbacks)
                            helper.h = null
                        }
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            1 -> if ((first as AtomicBoolean).compareAndSet(true, false)) {
                (second as w_2).K()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            1 -> if ((first as AtomicBoolean).compareAndSet(true, false)) {
                (second as w_2).K()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                val mainActivity: Activity = first as MainActivity
                if (activity == mainActivity) {
                    // runCatching catches any Throwable from the splash-screen call, so the
                    // unregistration below still runs.
                    runCatching {
                        mainActivity.splashScreen.clearOnExitAnimationListener()
                    }
                    (second as Application).unregisterActivityLifecycleCallbacks(this)
                }
            }
        }
    }
}
