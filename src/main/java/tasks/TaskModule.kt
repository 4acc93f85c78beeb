package tasks

import android.os.Handler
import android.os.Looper
import bridge.modules.PromiseCallback
import exceptions.ModuleException
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.typeDescriptorOf
import handlers.HandlerHolder
import moduleapi.ExpoModule
import review.ReviewService

/**
 * The Expo module JS finds as "ExpoTask" (listed in ExpoModulesRegistry): the Play Store's in-app
 * review. isAvailableAsync tells whether the Play Store is installed; requestReview asks the review
 * service for a flow and shows it (CompletionHandler kind 0), resolving once it ends.
 */
class TaskModule : ExpoModule() {
  override fun definition() = ModuleDefinition {
    Name("ExpoTask")
    AsyncFunction("isAvailableAsync") { -> ModuleCheckFunction(this@TaskModule, 0).invoke(null) }
    AsyncFunction("requestReview", listOf(typeDescriptorOf<PromiseCallback>())) { args -> ModuleCheckFunction(this@TaskModule, 1).invoke(args) }
  }

  companion object {
    @JvmStatic
    fun requestReview(module: TaskModule, promise: PromiseCallback) {
      val context = module.appContext.contextHolder.currentContext() ?: throw ModuleException(5)
      ReviewService(context).requestReviewFlow()
        .addOnCompleteListener(CompletionHandler(promise, HandlerHolder(Handler(Looper.getMainLooper())), module, 0))
    }
  }
}
