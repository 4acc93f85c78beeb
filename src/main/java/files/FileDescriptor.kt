package files

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoFileDescriptor" (listed in ExpoModulesRegistry). */
class FileDescriptor : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoFileDescriptor") }
}
