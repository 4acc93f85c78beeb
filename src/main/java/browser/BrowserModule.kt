package browser

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoWebBrowser" (listed in ExpoModulesRegistry). */
class BrowserModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoWebBrowser") }
}
