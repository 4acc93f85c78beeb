package splash

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoSplashScreen" (listed in ExpoModulesRegistry). */
class SplashModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoSplashScreen") }
}
