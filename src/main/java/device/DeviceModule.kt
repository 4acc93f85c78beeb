package device

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDevice" (listed in ExpoModulesRegistry). */
class DeviceModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDevice") }
}
