package app.coroutines

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoAppMetrics" (listed in ExpoModulesRegistry). */
class SessionHolder : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoAppMetrics") }
}
