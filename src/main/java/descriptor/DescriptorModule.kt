package descriptor

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDescriptor" (listed in ExpoModulesRegistry). */
class DescriptorModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDescriptor") }
}
