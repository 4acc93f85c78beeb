package auth

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoAuth" (listed in ExpoModulesRegistry). */
class AuthModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoAuth") }
}
