/*
 * Bridges OkHttp's asynchronous callback to a coroutine continuation, and mode picks one of two
 * ways to guard against cancelled continuations.
 */
package app.ads

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// Resumes a suspended OkHttp call with its response or its failure.
class CallbackResumer(val continuation: CancellableContinuation<Response>, val mode: Int) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    when (mode) {
      0 -> {
        // Mode 0 resumes only while the continuation is still active, so a cancelled or completed
        // one is never resumed a second time.
        if (continuation.isActive) {
          continuation.resumeWithException(e)
        }
      }
      else -> {
        // Every other mode checks only for cancellation before rethrowing the failure.
        if (!continuation.isCancelled) {
          continuation.resumeWithException(e)
        }
      }
    }
  }

  override fun onResponse(call: Call, response: Response) {
    when (mode) {
      0 -> {
        if (continuation.isActive) {
          continuation.resume(response)
        } else {
          // No coroutine will take this response, so it is closed here to release its body.
          response.close()
        }
      }
      else -> {
        // The onCancellation handler closes the response if cancellation beats delivery.
        continuation.resume(response) { response.close() }
      }
    }
  }
}
