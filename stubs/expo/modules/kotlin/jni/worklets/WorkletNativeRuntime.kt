// Stand-in for Expo modules core's native worklet runtime handle (JNI; see README): the runtime's pointer.
package expo.modules.kotlin.jni.worklets

class WorkletNativeRuntime(val runtimePointer: Long)
