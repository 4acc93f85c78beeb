package network

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNetwork" (listed in ExpoModulesRegistry). */
class NetworkModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNetwork") }
}
