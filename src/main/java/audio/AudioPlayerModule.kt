package audio

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoAudio" (listed in ExpoModulesRegistry). */
class AudioPlayerModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoAudio") }
}
