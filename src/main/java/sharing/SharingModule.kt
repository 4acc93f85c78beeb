package sharing

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoSharing" (listed in ExpoModulesRegistry). */
class SharingModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoSharing") }
}
