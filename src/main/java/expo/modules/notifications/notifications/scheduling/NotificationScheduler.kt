package expo.modules.notifications.notifications.scheduling

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationScheduler" (listed in ExpoModulesRegistry). */
class NotificationScheduler : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationScheduler") }
}
