/*
 * The four suspend bodies share no state; each takes a target and an int named ttlSeconds, but
 * only expire treats it as seconds.
 */
package app.ads

import expo.modules.webview.DomWebView
import kotlinx.coroutines.delay

// Coroutine bodies: the auction expiry timer, a scroll, an animation and a JS evaluation.
class ExpiryContinuation {
  suspend fun expire(auctionId: String, ttlSeconds: Int, target: AuctionController) {
    // The Long multiply gives milliseconds without Int overflow, so ttlSeconds 30 waits 30000 ms.
    delay(ttlSeconds * 1000L)
    Logger2.log("Expiration timer fired: auctionId=$auctionId", null)
    // Since delay is cancellable, cancelling the job during the wait skips both the log and the
    // dispatch.
    target.dispatch(AdExpired(ExpiryReason.TTL_EXPIRED))
  }

  suspend fun scheduleDensity(value: H.ScrollStepScope, ttlSeconds: Int, target: N.LazyListState) {
    val scope = N.u(value, target, 0)
    val density = (target.f.getValue() as N.LazyListLayout).i
    P.AnimatedScrolls.a(scope, ttlSeconds, 100, density)
  }

  suspend fun dismiss(value: A.BackProgressListener, ttlSeconds: Int, target: app.ui.support.P5_2) {
    value.b(ttlSeconds, target.b)
  }

  suspend fun evaluate(target: DomWebView, ttlSeconds: Int, value: String?): Any? {
    // A null value throws NullPointerException before any script runs.
    return target.nativeJsiEvalSync(ttlSeconds, value!!)
  }
}
