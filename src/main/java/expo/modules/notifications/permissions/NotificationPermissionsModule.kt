package expo.modules.notifications.permissions

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationPermissionsModule" (listed in ExpoModulesRegistry). */
class NotificationPermissionsModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationPermissionsModule") }
}
