package surface

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoSurface" (listed in ExpoModulesRegistry). */
class SurfaceHolder : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoSurface") }
}
