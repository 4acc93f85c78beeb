package lifecycle

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoLifecycle" (listed in ExpoModulesRegistry). */
class LifecycleModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoLifecycle") }
}
