// Stand-in for Expo modules core's expo.modules.kotlin.AppContext (not on Maven), under the name the
// project's files give it (also reachable as the typealias expo.modules.kotlin.AppContext): the host
// the Expo modules run in. It makes every module the ModulesProvider lists (ExpoModulesRegistry) and
// each service, keeps the React context weakly, calls module functions by name and sends module
// events to JS (here: the React context records them in emittedEvents).
package bridge.modules

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import base.BaseModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.runtime.RuntimeContext
import expo.modules.kotlin.services.Service
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import packageapi.ExpoPackage

class TimelineSink @JvmOverloads constructor(
  modulesProvider: ModulesProvider,
  reactContext: ReactApplicationContext?,
  /** The Expo packages the app was built with. */
  val packages: List<ExpoPackage> = emptyList(),
) : RuntimeHolder {

  /** Holds the React context weakly, as Expo does. */
  class ReactContextHolder(context: ReactApplicationContext?) {
    private val ref = WeakReference(context)

    val context: ReactApplicationContext?
      get() = ref.get()

    /** The weak reference itself (app.filesystem.CacheDirTask reads the context through it). */
    val a: WeakReference<ReactApplicationContext?>
      get() = ref
  }

  @JvmField
  val contextHolder = ReactContextHolder(reactContext)

  override val runtime = RuntimeContext()

  @JvmField
  val registry = ModuleRegistry(this)

  /** One instance of each listed service, by its class. */
  val services: Map<Class<*>, Service> =
    modulesProvider.services.associate { clazz -> (clazz as Class<*>) to (clazz.getDeclaredConstructor().newInstance() as Service) }

  init {
    for ((clazz, name) in modulesProvider.modulesMap) {
      val module = (clazz as Class<*>).getDeclaredConstructor().newInstance() as BaseModule
      registry.register(module, name as String?)
    }
  }

  val reactContext: ReactApplicationContext?
    get() = contextHolder.context

  /** The React context's holder (Expo's reactContextHolder; app.filesystem.CacheDirTask calls it). */
  fun b(): ReactContextHolder = contextHolder

  /** The app's cache directory (Expo's AppContext.cacheDirectory; app.filesystem.CacheDirTask calls it). */
  fun c(): File = requireNotNull(reactContext) { "The React context is gone" }.cacheDir

  /**
   * The main-thread scope module work runs in (Expo's mainQueue; app.splash.OptionsHandler reads it as
   * `h`). A job that fails is logged and ends cancelled; the scope goes on.
   */
  @JvmField
  val h: CoroutineScope = CoroutineScope(
    SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher() +
      CoroutineExceptionHandler { _, error -> Log.w("ExpoModules", error.message ?: error.toString()) }
  )

  val currentActivity: Activity?
    get() = reactContext?.getCurrentActivity()

  /** The current activity, which must be there (Expo's throwingActivity). */
  fun currentActivity(): Activity = currentActivity ?: throw IllegalStateException("The current activity is no longer available")

  fun <T : Service> service(clazz: Class<T>): T? = services[clazz]?.let(clazz::cast)

  /** Calls a module's function by names, as JS does, settling [promise] with the JS result or error. */
  fun callFunction(moduleName: String, functionName: String, args: List<Any?>, promise: Promise) {
    val holder = registry.getModuleHolder(moduleName)
    if (holder == null) {
      promise.reject("ERR_MODULE_NOT_FOUND", "Cannot find native module '$moduleName'")
      return
    }
    holder.call(functionName, args, promise)
  }

  /** Calls a sync function by names: the JS result, or the CodedException JS would see thrown. */
  fun callFunctionSync(moduleName: String, functionName: String, args: List<Any?>): Any? =
    registry.requireModuleHolder(moduleName).callSync(functionName, args)

  /** A module event to JS: name and body (as JS values). */
  fun sendEvent(module: BaseModule, name: String, body: Map<String, Any?>?) {
    reactContext?.emitDeviceEvent(name, RecordConverter.toJS(body))
  }

  /** Runs every module's OnDestroy hooks. */
  fun destroy() {
    registry.holders.values.forEach { it.onDestroy() }
  }
}
