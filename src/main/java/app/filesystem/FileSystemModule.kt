package app.filesystem

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoFileSystem" (listed in ExpoModulesRegistry). */
class FileSystemModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoFileSystem") }
}
