// Stand-in for Expo modules core's JSI interop (JNI; no JS runtime loads on the JVM, see README): the
// interop records the runtime it was installed on; installing module classes does nothing here.
package expo.modules.kotlin.jni

import expo.modules.kotlin.jni.worklets.WorkletNativeRuntime

/** The JSI context of a JS runtime, by its pointer. */
class JSIContext(val runtimePointer: Long)

class JSIInterop {
  @Volatile
  var jsiContext: JSIContext? = null

  @Volatile
  var nativeRuntime: WorkletNativeRuntime? = null

  /** The module classes JS sees through JSI. */
  fun modules(): JSIInterop = this

  fun installModuleClasses() {}
}

class WorkletRuntimeInstaller(private val interop: JSIInterop) {
  /** Installs the interop on the runtime at [runtimePointer] and gives its context. */
  fun a(runtimePointer: Long): JSIContext = JSIContext(runtimePointer)
}
