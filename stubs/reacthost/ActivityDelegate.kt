// Stand-in for React Native's ReactActivityDelegate and ReactDelegate as TaskRunner kinds 23 and 24 use
// them (the delegate's setup on create, the old bridge's reload): the delegate makes its host delegate
// and loads the app's main component. Part of the React Native stand-in, see README.
package reacthost

import android.app.Activity
import android.os.Bundle
import com.facebook.react.runtime.ReactHostImpl

open class ActivityDelegate(val plainActivity: Activity, val mainComponentName: String?) {
    var hostDelegate: HostDelegate? = null

    val hostActivity: Activity?
        get() = plainActivity

    val reactHost: ReactHostHandle?
        get() = (plainActivity.application as? ReactHostOwner)?.reactHost

    /** The old bridge's host; the app has none. */
    open val reactNativeHost: LegacyHost?
        get() = null

    open val isFabricEnabled: Boolean
        get() = false

    open val isWideColorGamutEnabled: Boolean
        get() = false

    open fun composeLaunchOptions(): Bundle? = null

    fun loadApp(appKey: String) {
        hostDelegate?.loadApp(appKey)
    }
}

/** Ties an activity to the React host (React Native's ReactDelegate). */
open class HostDelegate(val activity: Activity, val reactHost: ReactHostHandle?, val launchOptions: Bundle?) {
    /** The old bridge's host, when the delegate runs on it. */
    open val host: LegacyHost?
        get() = null

    fun loadApp(appKey: String) {
        (reactHost as? ReactHostImpl)?.start()
    }
}

/** The host delegate on the old bridge. */
class LegacyHostDelegate(
    val owner: ActivityDelegate,
    activity: Activity,
    override val host: LegacyHost?,
    launchOptions: Bundle?,
    val fabricEnabled: Boolean,
) : HostDelegate(activity, null, launchOptions)

/** React Native's old ReactNativeHost: has it an instance, and its instance manager. */
interface LegacyHost {
    fun hasInstance(): Boolean

    fun instanceManager(): InstanceManager?
}

/** React Native's old ReactInstanceManager. */
interface InstanceManager {
    val hasStartedCreatingContext: Boolean

    fun recreateContextInBackground()
}
