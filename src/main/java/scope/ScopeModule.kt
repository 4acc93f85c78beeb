package scope

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoScope" (listed in ExpoModulesRegistry). */
class ScopeModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoScope") }
}
