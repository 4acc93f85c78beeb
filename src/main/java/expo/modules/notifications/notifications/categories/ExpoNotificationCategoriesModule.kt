package expo.modules.notifications.notifications.categories

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationCategoriesModule" (listed in ExpoModulesRegistry). */
class ExpoNotificationCategoriesModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationCategoriesModule") }

  companion object {
    /** The answer of a categories request: the promise gets the result's data. */
    @JvmStatic
    fun b(promise: promises.ModulePromise, module: ExpoNotificationCategoriesModule, resultCode: Int?, resultData: android.os.Bundle?): Any? {
      promise.resolve(resultData)
      return Unit
    }
  }
}
