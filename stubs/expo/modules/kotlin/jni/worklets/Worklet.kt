// Stand-in for Expo modules core's expo.modules.kotlin.jni.worklets.Worklet (a JS worklet run
// through JNI in the UI worklet runtime, which can't load on a JVM). Only what the callers use.
package expo.modules.kotlin.jni.worklets

open class Worklet {
    /** No worklet runtime here, so the worklet does nothing. */
    open fun execute(vararg arguments: Any?) {}
}
