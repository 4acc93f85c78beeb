package expo.modules.sharing

import android.content.Context
import lifecycle.ReactActivityLifecycleListener
import packageapi.ExpoPackage
import sharing.SharingReactActivityLifecycleListener

/** An Expo package the app lists (ExpoModulesRegistry.packageList): it watches for shares into the app. */
class SharingPackage : ExpoPackage {
  override fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> =
    listOf(SharingReactActivityLifecycleListener(activityContext))
}
