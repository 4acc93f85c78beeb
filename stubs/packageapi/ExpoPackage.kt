// Stand-in for Expo modules core's expo.modules.core.interfaces.Package (not on Maven), under the
// name the registry imports: an Expo package hooks into the application's and the React activity's
// lifecycle.
package packageapi

import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener
import lifecycle.ReactActivityLifecycleListener

interface ExpoPackage {
  /** Listeners the application calls from its onCreate (ApplicationLifecycleDispatcher in Expo). */
  fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> = emptyList()

  /** Services the package gives the app context (Expo's internal modules, e.g. the permissions service). */
  fun createInternalModules(context: Context): List<Any> = emptyList()

  /** Listeners the React activity calls from its onCreate and onNewIntent (ReactActivityDelegateWrapper in Expo). */
  fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> = emptyList()
}
