package expo.modules.appmetrics

import android.app.Application
import android.content.Context
import android.os.SystemClock
import app.startup.metrics.AppLaunchTracker
import expo.modules.core.interfaces.ApplicationLifecycleListener
import packageapi.ExpoPackage

/** An Expo package the app lists (ExpoModulesRegistry.packageList): it marks when the launch started. */
class AppMetricsPackage : ExpoPackage {
  override fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> =
    listOf(object : ApplicationLifecycleListener {
      override fun onCreate(application: Application) {
        AppLaunchTracker.launchStartTime = SystemClock.uptimeMillis()
      }
    })
}
