package sessionstate

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoSessionState" (listed in ExpoModulesRegistry). */
class SessionStateHolder : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoSessionState") }
}
