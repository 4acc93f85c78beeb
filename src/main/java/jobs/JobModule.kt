package jobs

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoJob" (listed in ExpoModulesRegistry). */
class JobModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoJob") }
}
