package tasks

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoTask" (listed in ExpoModulesRegistry). */
class TaskModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoTask") }
}
