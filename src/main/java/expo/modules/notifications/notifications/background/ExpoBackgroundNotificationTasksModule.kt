package expo.modules.notifications.notifications.background

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoBackgroundNotificationTasksModule" (listed in ExpoModulesRegistry). */
class ExpoBackgroundNotificationTasksModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoBackgroundNotificationTasksModule") }
}
