package haptics

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoHaptics" (listed in ExpoModulesRegistry). */
class HapticModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoHaptics") }
}
