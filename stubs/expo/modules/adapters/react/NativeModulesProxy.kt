// Stand-in for Expo's expo.modules.adapters.react.NativeModulesProxy (not on Maven): the React
// native module through which JS reaches the Expo modules. It owns the app context (Expo's
// AppContext, bridge.modules.TimelineSink) made from the ModulesProvider and packages, and calls a
// module function by module and function name with JS arguments, settling a Promise.
package expo.modules.adapters.react

import bridge.modules.ModulesProvider
import bridge.modules.TimelineSink
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import expo.modules.kotlin.records.RecordConverter
import packageapi.ExpoPackage

class NativeModulesProxy @JvmOverloads constructor(
  reactContext: ReactApplicationContext,
  modulesProvider: ModulesProvider,
  packages: List<ExpoPackage> = emptyList(),
) {
  val appContext = TimelineSink(modulesProvider, reactContext, packages)

  /** JS: `await requireNativeModule(moduleName)[methodName](...arguments)`. */
  fun callMethod(moduleName: String, methodName: String, arguments: List<Any?>, promise: Promise) =
    appContext.callFunction(moduleName, methodName, arguments, promise)

  fun callMethod(moduleName: String, methodName: String, arguments: ReadableArray, promise: Promise) =
    callMethod(moduleName, methodName, arguments.toArrayList(), promise)

  /** JS: `requireNativeModule(moduleName)[methodName](...arguments)` for a sync function. */
  fun callMethodSync(moduleName: String, methodName: String, arguments: List<Any?>): Any? =
    appContext.callFunctionSync(moduleName, methodName, arguments)

  /** What JS reads when it loads: each module's constants and function names, by module name. */
  fun getConstants(): Map<String, Any?> {
    val holders = appContext.registry.holders
    return mapOf(
      "modulesConstants" to holders.mapValues { (_, holder) -> RecordConverter.toJS(holder.definition.constants()) },
      "exportedMethods" to holders.mapValues { (_, holder) -> holder.definition.functions.keys.toList() },
    )
  }
}
