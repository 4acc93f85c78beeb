package clipboard

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoClipboard" (listed in ExpoModulesRegistry). */
class ClipboardModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoClipboard") }
}
