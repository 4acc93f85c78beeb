package group

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoGroup" (listed in ExpoModulesRegistry). */
class GroupModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoGroup") }
}
