package expo.modules.notifications.notifications.emitting

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationsEmitter" (listed in ExpoModulesRegistry). */
class NotificationsEmitter : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationsEmitter") }
}
