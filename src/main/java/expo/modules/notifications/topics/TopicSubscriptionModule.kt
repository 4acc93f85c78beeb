package expo.modules.notifications.topics

import expo.modules.kotlin.modules.ModuleDefinition
import moduleapi.ExpoModule

/** The Expo module JS finds as "ExpoTopicSubscriptionModule" (listed in ExpoModulesRegistry). */
class TopicSubscriptionModule : ExpoModule() {
  override fun definition() = ModuleDefinition { Name("ExpoTopicSubscriptionModule") }
}
