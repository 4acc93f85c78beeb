package expo.modules.updates

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoUpdates" (listed in ExpoModulesRegistry). */
class UpdatesModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoUpdates") }
}
