package json

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoJson" (listed in ExpoModulesRegistry). */
class JsonModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoJson") }
}
