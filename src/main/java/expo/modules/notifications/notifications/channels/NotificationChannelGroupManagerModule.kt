package expo.modules.notifications.notifications.channels

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationChannelGroupManager" (listed in ExpoModulesRegistry). */
class NotificationChannelGroupManagerModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationChannelGroupManager") }
}
