// Stand-in for Expo modules core's expo.modules.core.interfaces.Package (not on Maven), under the
// name the registry imports: an Expo package hooks into the application's lifecycle.
package packageapi

import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener

interface ExpoPackage {
  /** Listeners the application calls from its onCreate (ApplicationLifecycleDispatcher in Expo). */
  fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> = emptyList()
}
