package delegates

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDelegatedProperties" (listed in ExpoModulesRegistry). */
class DelegatedProperties : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDelegatedProperties") }
}
