package expo.modules.notifications.notifications.channels

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationChannelManager" (listed in ExpoModulesRegistry). */
class NotificationChannelManagerModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationChannelManager") }
}
