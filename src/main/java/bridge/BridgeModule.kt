package bridge

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoBridge" (listed in ExpoModulesRegistry). */
class BridgeModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoBridge") }
}
