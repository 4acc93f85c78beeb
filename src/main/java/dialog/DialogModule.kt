package dialog

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDialog" (listed in ExpoModulesRegistry). */
class DialogModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDialog") }
}
