package expo.modules.notifications.serverregistration

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "NotificationsServerRegistrationModule" (listed in ExpoModulesRegistry). */
class ServerRegistrationModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("NotificationsServerRegistrationModule") }
}
