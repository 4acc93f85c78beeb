package channel

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoChannel" (listed in ExpoModulesRegistry). */
class ChannelModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoChannel") }
}
