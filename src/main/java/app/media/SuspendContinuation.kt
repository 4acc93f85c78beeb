/*
 * A continuation frame that keeps resumeChannel's locals. Resuming stores the result and sets the
 * top bit of stateBits before re-entering resumeChannel.
 */
package app.media

import continuation.Continuation
import coroutines.BaseContinuation
import kotlin.jvm.internal.SharedObject

class SuspendContinuation(continuation: Continuation?) : BaseContinuation(continuation) {
  var block: ((Any?) -> Any?)? = null
  var owner: AnimationTarget? = null
  var channel: Channel? = null
  var stateBits: Int = 0
  var sourceRef: SharedObject? = null
  var result: Any? = null
  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    this.stateBits = this.stateBits or Int.MIN_VALUE
    return AnimationUtils.resumeChannel(null, null, 0L, null, this)
  }
}
