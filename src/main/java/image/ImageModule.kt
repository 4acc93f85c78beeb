package image

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoImage" (listed in ExpoModulesRegistry). */
class ImageModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoImage") }
}
