// Stand-in for Expo modules core's expo.modules.kotlin.jni.worklets.Serializable (not on Maven): a JS
// value serialized to pass between JS runtimes (worklets); here it only carries the value.
package expo.modules.kotlin.jni.worklets

class Serializable(val value: Any?)
