// Stand-in for Expo modules core's expo.modules.core.interfaces.ApplicationLifecycleListener (not on
// Maven): what an Expo package runs when the application starts.
package expo.modules.core.interfaces

import android.app.Application

interface ApplicationLifecycleListener {
  fun onCreate(application: Application) {}
}
