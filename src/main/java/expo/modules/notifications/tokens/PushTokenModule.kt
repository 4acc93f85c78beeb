package expo.modules.notifications.tokens

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoPushTokenManager" (listed in ExpoModulesRegistry). */
class PushTokenModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoPushTokenManager") }
}
