package deviceinfo

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoDeviceInfo" (listed in ExpoModulesRegistry). */
class DeviceInfo : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoDeviceInfo") }
}
