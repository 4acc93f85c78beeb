package expo.modules.notifications.notifications.handling

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationsHandlerModule" (listed in ExpoModulesRegistry). */
class NotificationsHandler : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationsHandlerModule") }
}
