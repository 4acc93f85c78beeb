package expo.modules.notifications.notifications.categories

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationCategoriesModule" (listed in ExpoModulesRegistry). */
class ExpoNotificationCategoriesModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationCategoriesModule") }
}
