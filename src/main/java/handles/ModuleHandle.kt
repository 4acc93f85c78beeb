package handles

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoModuleHandle" (listed in ExpoModulesRegistry). */
class ModuleHandle : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoModuleHandle") }
}
