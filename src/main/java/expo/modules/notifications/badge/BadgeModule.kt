package expo.modules.notifications.badge

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoBadgeModule" (listed in ExpoModulesRegistry). */
class BadgeModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoBadgeModule") }
}
