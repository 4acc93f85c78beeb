package socket

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoSocket" (listed in ExpoModulesRegistry). */
class SocketModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoSocket") }
}
