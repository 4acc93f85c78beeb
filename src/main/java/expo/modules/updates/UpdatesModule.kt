/*
 * Exposes the updates controller to JS as constants and async functions. The controller is reached
 * through a getter that looks it up from the current React context on each access. Reload work is
 * posted to the main looper. The extra params are read by running a coroutine body synchronously
 * and taking the value it resumed with. The listener set in OnCreate forwards each controller
 * state change as an event.
 */
package expo.modules.updates

import android.os.Bundle
import android.os.Handler
import app.compose.lambda.BridgeActionCoroutine
import android.os.Looper
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.exception.CodedException
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.updates.reloadscreen.ReloadScreenOptions
import loader.RollBackResult
import loader.NoUpdateResult
import loader.UpdateAvailableResult
import moduleapi.ExpoModule
import reacthost.ReactHostOwner
import reloadscreen.ReloadScreenController
import reloadscreen.ReloadScreenOptionsAccessor
import reloadscreen.SpinnerOptionsAccessor
import startup.ControllerBinder
import app.logs.LogTask

/**
 * The Expo module JS finds as "ExpoUpdates" (listed in ExpoModulesRegistry): checks for and fetches
 * updates through the app's updates controller, reloads behind the reload screen, keeps the extra
 * params and reads the updates log. State changes reach JS as "Expo.nativeUpdatesStateChangeEvent".
 */
class UpdatesModule : ExpoModule() {
  /**
   * requireNotNull throws IllegalArgumentException with this message when reactContext is null.
   * Nothing is cached, so each use resolves the controller again.
   */
  private val controller: ControllerBinder
    get() = ControllerBinder.getInstance(requireNotNull(appContext.reactContext) { "The React context is gone" })

  private val reloadScreen = ReloadScreenController()

  override fun definition() = ModuleDefinition {
    ReloadScreenOptionsAccessor.descriptor
    SpinnerOptionsAccessor.descriptor

    Name("ExpoUpdates")
    Events("Expo.nativeUpdatesStateChangeEvent")
    Constants {
      // No launched update means the embedded one runs. For example, with an update URL set and no
      // launched update, isEnabled and isEmbeddedLaunch are true, and updateId and manifestString
      // are null.
      val launched = controller.launchedUpdate
      mapOf(
        "isEnabled" to (controller.config.updateUrl != null),
        "runtimeVersion" to controller.config.runtimeVersion,
        "updateId" to launched?.id?.toString(),
        "isEmbeddedLaunch" to (launched == null),
        "manifestString" to launched?.manifest?.toString(),
      )
    }
    OnCreate {
      controller.stateListener = { event, context ->
        sendEvent("Expo.nativeUpdatesStateChangeEvent", mapOf("type" to event.type.type, "context" to context))
      }
    }

    AsyncFunction("reload") { options: ReloadScreenOptions? ->
      val activity = appContext.currentActivity
      val host = (activity?.application as? ReactHostOwner)?.reactHost as? ReactHostImpl
      // The activity and the host are captured on the calling thread. The posted block shows the
      // reload screen only when an activity existed, and it recreates the context only when the
      // host is a ReactHostImpl.
      Handler(Looper.getMainLooper()).post {
        if (activity != null) reloadScreen.show(activity, options)
        controller.launch()
        // The React context is recreated (BridgeActionCoroutine 18).
        if (host != null) BridgeActionCoroutine(host, dj.RecreateReactContextProcedure(WeakReference(activity)), null, 18).invokeSuspend(Result.success(Unit))
      }
      // Returns to JS at once; the posted work runs later on the main thread.
      null
    }
    AsyncFunction("checkForUpdateAsync") { ->
      when (val result = controller.checkForUpdate()) {
        is UpdateAvailableResult -> mapOf("isAvailable" to true, "manifest" to result.manifest.toString(), "isRollBackToEmbedded" to false)
        is RollBackResult -> mapOf("isAvailable" to false, "isRollBackToEmbedded" to true)
        else -> mapOf("isAvailable" to false, "isRollBackToEmbedded" to false, "reason" to (result as NoUpdateResult).reason)
      }
    }
    AsyncFunction("fetchUpdateAsync") { ->
      val (isNew, manifest) = controller.fetchUpdate()
      // This path always reports isRollBackToEmbedded as false. manifest is null when fetchUpdate
      // gave none.
      mapOf("isNew" to isNew, "manifest" to manifest?.toString(), "isRollBackToEmbedded" to false)
    }
    // The stored extra params as a Bundle (BridgeActionCoroutine 15 reads them and resumes with it).
    AsyncFunction("getExtraParamsAsync") { ->
      var result: Result<Any?>? = null
      val state = Ri.UpdatesControllerState(controller.config, Ri.UpdatesControllerState.DatabaseHolder(controller.database))
      // The continuation stores the outcome in result. The result!! below needs invokeSuspend to
      // have resumed it before returning; otherwise it throws NullPointerException.
      BridgeActionCoroutine(state, Continuation<Any?>(EmptyCoroutineContext) { result = it }, null, 15).invokeSuspend(Result.success(Unit))
      // getOrThrow rethrows a failure from the coroutine body, so the JS call fails with it.
      result!!.getOrThrow()
    }
    AsyncFunction("setExtraParamAsync") { key: String, value: String? ->
      controller.setExtraParam(key, value)
      null
    }
    // maxAge in milliseconds; entries older than a day are never returned.
    AsyncFunction("readLogEntriesAsync") { maxAge: Long ->
      val context = requireNotNull(appContext.reactContext) { "The React context is gone" }
      // Whatever cleanLogs returns is the value JS receives.
      LogTask().cleanLogs(context.filesDir, maxAge)
    }
  }
}
