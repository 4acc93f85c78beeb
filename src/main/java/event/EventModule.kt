package event

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoEvent" (listed in ExpoModulesRegistry). */
class EventModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoEvent") }
}
