package webview

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDomWebViewModule" (listed in ExpoModulesRegistry). */
class WebViewBinding : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDomWebViewModule") }
}
