// Stand-in for Expo modules core's expo.modules.kotlin.jni.NativeArrayBuffer (not on Maven; JS's
// ArrayBuffer over native memory through JNI): the bytes of a ByteBuffer, from its position to its limit.
package expo.modules.kotlin.jni

import java.nio.ByteBuffer

class NativeArrayBuffer(private val buffer: ByteBuffer) {
  /** The bytes JS sees. */
  fun toByteArray(): ByteArray = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
}
