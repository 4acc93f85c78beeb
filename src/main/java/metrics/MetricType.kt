package metrics

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoMetrics" (listed in ExpoModulesRegistry). */
class MetricType : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoMetrics") }
}
