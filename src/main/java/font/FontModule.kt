package font

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoFontLoader" (listed in ExpoModulesRegistry). */
class FontModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoFontLoader") }
}
