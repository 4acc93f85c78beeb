package expo.modules.notifications.notifications.presentation

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoNotificationPresenter" (listed in ExpoModulesRegistry). */
class ExpoNotificationPresentationModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoNotificationPresenter") }
}
