package storage

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoStorage" (listed in ExpoModulesRegistry). */
class StorageModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoStorage") }
}
