// Stand-in for Expo modules core's expo.modules.kotlin.AppContext (not on Maven), under the name the
// project's files give it (also reachable as the typealias expo.modules.kotlin.AppContext): the host
// the Expo modules run in. It makes every module the ModulesProvider lists (ExpoModulesRegistry) and
// each service, keeps the React context weakly, calls module functions by name, makes module views
// (props, view functions) and sends module and view events to JS (here: the React context records them in emittedEvents).
package bridge.modules

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import base.BaseModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.runtime.RuntimeContext
import expo.modules.kotlin.services.Service
import activity.ActivityWaiter
import activity.ListCollector
import activity.Thunk
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import packageapi.ExpoPackage
import permissions.PermissionRequester

class TimelineSink @JvmOverloads constructor(
  modulesProvider: ModulesProvider,
  reactContext: ReactApplicationContext?,
  /** The Expo packages the app was built with. */
  val packages: List<ExpoPackage> = emptyList(),
) : RuntimeHolder {

  /** Holds the React context weakly, as Expo does. */
  class ReactContextHolder(context: ReactApplicationContext?) {
    private val ref = WeakReference(context)

    @get:JvmName("contextOrNull")
    val context: ReactApplicationContext?
      get() = ref.get()

    /** The React context, or null once it is gone (the file picker's contract reads it). */
    fun getContext(): ReactApplicationContext? = ref.get()

    /** The weak reference itself (app.filesystem.CacheDirTask reads the context through it). */
    val a: WeakReference<ReactApplicationContext?>
      get() = ref

    /** The React context, or null once it is gone (the store review module checks it). */
    fun currentContext(): ReactApplicationContext? = ref.get()

    /** The React context, or null once it is gone (expo-image's load reads it). */
    fun reactContext(): ReactApplicationContext? = ref.get()

    /** The React context, or null once it is gone (the image picker's contracts read it). */
    fun f(): ReactApplicationContext? = ref.get()
  }

  @JvmField
  val contextHolder = ReactContextHolder(reactContext)

  /** The React context's holder, under the name expo-image's load uses. */
  val host: ReactContextHolder get() = contextHolder

  override val runtime = RuntimeContext()

  @JvmField
  val registry = ModuleRegistry(this)

  /** One instance of each listed service, by its class. */
  val services: Map<Class<*>, Service> =
    modulesProvider.services.associate { clazz ->
      (clazz as Class<*>) to (runCatching { clazz.getDeclaredConstructor(Context::class.java).newInstance(reactContext) }
        .getOrElse { clazz.getDeclaredConstructor().newInstance() } as Service)
    }

  init {
    for (service in services.values) service.javaClass.interfaces.forEach { registry.modules[it] = service }
    for ((clazz, name) in modulesProvider.modulesMap) {
      val module = (clazz as Class<*>).getDeclaredConstructor().newInstance() as BaseModule
      registry.register(module, name as String?)
    }
  }

  val reactContext: ReactApplicationContext?
    get() = contextHolder.context

  /** The React context's holder (Expo's reactContextHolder; app.filesystem.CacheDirTask calls it). */
  fun b(): ReactContextHolder = contextHolder

  /** The React context's holder, as a property (the image picker's contracts read it). */
  val b: ReactContextHolder
    get() = contextHolder

  /** Expo's name for [b]. */
  val reactContextHolder: ReactContextHolder
    get() = contextHolder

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

  /** Expo's permissions service, from the packages' internal modules; null when none gives one. */
  val permissions: PermissionRequester? by lazy {
    reactContext?.let { context -> packages.flatMap { it.createInternalModules(context) }.filterIsInstance<PermissionRequester>().firstOrNull() }
  }

  /** The current activity, which must be there (Expo's throwingActivity). */
  fun currentActivity(): Activity = currentActivity ?: throw IllegalStateException("The current activity is no longer available")

  /**
   * Expo's activity-result launch: once the current activity is at hand (through [ActivityWaiter]),
   * starts [contract]'s intent for [input] on it; the result, parsed with the input, goes to
   * [callback] with the input.
   */
  suspend fun <I : Serializable> launchForResult(contract: ListCollector, input: I, callback: (I, Any) -> Unit) {
    suspendCancellableCoroutine<Unit> { continuation ->
      ActivityWaiter(continuation, { }, Thunk { activity ->
        var launcher: androidx.activity.result.ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register("expo-result-${launchKeys.incrementAndGet()}", object : ActivityResultContract<I, Any>() {
          override fun createIntent(context: Context, input: I) = contract.createIntent(activity, input)

          override fun parseResult(resultCode: Int, intent: android.content.Intent?) = contract.parseResult(input, resultCode, intent)
        }) { result ->
          launcher?.unregister()
          callback(input, result)
        }
        launcher.launch(input)
      }).run(currentActivity() as AppCompatActivity)
    }
  }

  private val launchKeys = AtomicInteger()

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

  /**
   * JS rendering [moduleName]'s view: it is made with the React context (and this app context when its
   * constructor takes one), then given [props] as JS sets them.
   */
  fun createView(moduleName: String, props: Map<String, Any?> = emptyMap()): View {
    val viewClass = registry.requireModuleHolder(moduleName).definition.views.single().viewClass
    val context = requireNotNull(reactContext) { "The React context is gone" }
    val view = viewClass.constructors.firstOrNull { it.parameterTypes.size == 2 }?.newInstance(context, this)
      ?: viewClass.getConstructor(Context::class.java).newInstance(context)
    return updateView(moduleName, view as View, props)
  }

  /** JS setting props of a view: each is converted to the type its setter declares, or refused. */
  fun updateView(moduleName: String, view: View, props: Map<String, Any?>): View {
    val definition = registry.requireModuleHolder(moduleName).definition.views.first { it.viewClass.isInstance(view) }
    for ((name, value) in props) {
      val prop = definition.props[name] ?: continue
      prop.body(arrayOf(view, RecordConverter.convert(value, prop.argTypes[0], "prop '$name' of ${definition.viewClass.simpleName}")))
    }
    return view
  }

  /** JS calling a function of a view (`ref.current.name(...args)`): the result, or the coded refusal. */
  fun callViewFunction(moduleName: String, name: String, view: View, args: List<Any?>): Any? {
    val definition = registry.requireModuleHolder(moduleName).definition.views.first { it.viewClass.isInstance(view) }
    val function = definition.functions[name]
      ?: throw CodedException("ERR_METHOD_NOT_FOUND", "Cannot find function '$name' of view ${definition.viewClass.simpleName}", null)
    val converted = function.argTypes.mapIndexed { i, type -> RecordConverter.convert(args.getOrNull(i), type, "argument $i of $name") }
    return RecordConverter.toJS(function.body((listOf<Any?>(view) + converted).toTypedArray()))
  }

  /** A view event to JS: name and body (as JS values). */
  fun sendViewEvent(view: View, name: String, body: Any?) {
    reactContext?.emitDeviceEvent(name, RecordConverter.toJS(body))
  }

  /** A module event to JS: name and body (as JS values). */
  fun sendEvent(module: BaseModule, name: String, body: Map<String, Any?>?) {
    reactContext?.emitDeviceEvent(name, RecordConverter.toJS(body))
  }

  /** Runs every module's OnDestroy hooks. */
  fun destroy() {
    registry.holders.values.forEach { it.onDestroy() }
  }
}
