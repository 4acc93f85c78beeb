// Stand-in for Expo modules core's expo.modules.kotlin.jni.JavaCallback (a JS function native code
// calls back through JNI): here it hands each result to the function it was made with. Part of the
// Expo stand-in, see README.
package expo.modules.kotlin.jni

class JavaCallback(private val callback: (Any?) -> Unit) {
    operator fun invoke(result: Any?) {
        callback(result)
    }
}
