// Stand-in for Expo modules core's expo.modules.core.interfaces.ReactActivityLifecycleListener (not on
// Maven), under the name the project's files import: what an Expo package hooks into the React
// activity's lifecycle (ExpoPackage.createReactActivityLifecycleListeners; ReactActivity calls them).
package lifecycle

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface ReactActivityLifecycleListener {
  fun onCreate(activity: Activity?, savedInstanceState: Bundle?) {}

  /** True when the listener handled the intent. */
  fun onNewIntent(intent: Intent?): Boolean = false
}
