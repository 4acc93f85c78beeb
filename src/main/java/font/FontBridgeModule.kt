package font

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoFontUtils" (listed in ExpoModulesRegistry). */
class FontBridgeModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoFontUtils") }
}
