package provider

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoProvider" (listed in ExpoModulesRegistry). */
class ProviderModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoProvider") }
}
