package expo.modules.notifications.notifications.channels

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationsChannelsProvider" (listed in ExpoModulesRegistry). */
class AndroidXNotificationsChannelsProvider : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationsChannelsProvider") }
}
