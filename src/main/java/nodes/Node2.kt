package nodes

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNode" (listed in ExpoModulesRegistry). */
class Node2 : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNode") }
}
