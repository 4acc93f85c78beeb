package host

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoHost" (listed in ExpoModulesRegistry). */
class HostModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoHost") }
}
