// Stand-in for Expo modules core's expo.modules.kotlin.ModuleHolder (not on Maven): one registered
// module with its definition; calls its functions by name with JS values, converting each argument
// to the type the function declares (RecordConverter, through the descriptors) and the result back.
package bridge.modules

import base.BaseModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.FunctionDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.records.RecordConverter

class ModuleHolder @JvmOverloads constructor(@JvmField val module: BaseModule, name: String? = null) {
  val definition: ModuleDefinitionData = module.definition()

  /** The name JS finds the module by. */
  val name: String = name ?: definition.name

  fun onCreate() = definition.onCreate.forEach { it() }

  fun onDestroy() = definition.onDestroy.forEach { it() }

  /** A sync function call as JS makes it: the JS value returned, or the CodedException thrown. */
  fun callSync(functionName: String, args: List<Any?>): Any? {
    val function = function(functionName)
    if (takesPromise(function)) {
      throw CodedException("ERR_FUNCTION_NOT_SYNC", "Function '$functionName' of '$name' is async", null)
    }
    return try {
      RecordConverter.toJS(function.body(convertArgs(function, args, null)))
    } catch (e: CodedException) {
      throw e
    } catch (e: Throwable) {
      throw UnexpectedException(e)
    }
  }

  /** A call that settles [promise] (as JS's promise of an async function, or of any function). */
  fun call(functionName: String, args: List<Any?>, promise: Promise) {
    try {
      val function = function(functionName)
      if (takesPromise(function)) {
        function.body(convertArgs(function, args, PromiseAdapter(promise)))
      } else {
        promise.resolve(RecordConverter.toJS(function.body(convertArgs(function, args, null))))
      }
    } catch (e: CodedException) {
      promise.reject(e.code, e.message, e)
    } catch (e: Throwable) {
      val error = UnexpectedException(e)
      promise.reject(error.code, error.message, e)
    }
  }

  private fun function(functionName: String): FunctionDefinition =
    definition.functions[functionName]
      ?: throw CodedException("ERR_METHOD_NOT_FOUND", "Cannot find function '$functionName' of module '$name'", null)

  private fun takesPromise(function: FunctionDefinition) =
    function.argTypes.lastOrNull()?.clazz == PromiseCallback::class.java

  private fun convertArgs(function: FunctionDefinition, args: List<Any?>, promise: PromiseCallback?): Array<Any?> {
    val types = if (promise != null) function.argTypes.dropLast(1) else function.argTypes
    if (args.size > types.size) {
      throw CodedException(
        "ERR_INVALID_ARGS_NUMBER",
        "Received ${args.size} arguments, but ${types.size} was expected for ${name}.${function.name}",
        null,
      )
    }
    val converted = types.mapIndexed { i, type ->
      RecordConverter.convert(plain(args.getOrNull(i)), type, "argument $i of ${name}.${function.name}")
    }
    return (if (promise != null) converted + promise else converted).toTypedArray()
  }

  // React Native's maps and arrays as plain Kotlin maps and lists.
  private fun plain(value: Any?): Any? = when (value) {
    is ReadableMap -> value.toHashMap()
    is ReadableArray -> value.toArrayList()
    else -> value
  }

  /** Expo's Promise (bridge.modules.PromiseCallback) over React Native's. */
  private class PromiseAdapter(private val promise: Promise) : PromiseCallback {
    override fun reject(str: String, str2: String, th: Throwable?) = promise.reject(str, str2, th)

    override fun rejectCoded(codedException: CodedException) =
      promise.reject(codedException.code, codedException.message, codedException)

    override fun resolve(obj: Any?) = promise.resolve(RecordConverter.toJS(obj))

    override fun resolve(str: String?) = promise.resolve(str)

    override fun resolveArray(collection: MutableCollection<Any?>?) = promise.resolve(RecordConverter.toJS(collection))

    override fun resolveBoolean(z: Boolean) = promise.resolve(z)

    override fun resolveDouble(d: Double) = promise.resolve(d)

    override fun resolveFloat(f: Float) = promise.resolve(f)

    override fun resolveInt(i: Int) = promise.resolve(i)

    override fun resolveMap(map: MutableMap<Any?, Any?>?) = promise.resolve(RecordConverter.toJS(map))

    override fun resolveNull() = promise.resolve(null)
  }
}
