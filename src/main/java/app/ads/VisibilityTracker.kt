package app.ads

import android.graphics.Rect
import android.view.View
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Tracks when [view] shows at least [minVisiblePercent] of its area: the first pre-draw starts
 * [trackingJob] (PreDrawListener kind 0), which tells [onVisible] once it does.
 */
class VisibilityTracker(val view: View, val minVisiblePercent: Int, val onVisible: () -> Unit) {
    var trackingJob: Job? = null

    fun isVisible(): Boolean {
        val rect = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(rect)) return false
        val area = view.width.toLong() * view.height
        return area > 0 && rect.width().toLong() * rect.height() * 100 >= area * minVisiblePercent
    }
}

/** The visibility tracking job's body: polls [owner] every 100 ms until its view shows. */
class VisibilityTrackingTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val owner: VisibilityTracker,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend CoroutineScope.() -> Unit = {
            while (!owner.isVisible()) delay(100)
            owner.onVisible()
        }
        return body.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

/** Logs a failed coroutine of the ad views (kind 1: visibility tracking). */
class CoroutineErrorHandler(key: CoroutineContext.Key<*>, private val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.e("Visibility tracking failed", exception)
    }
}

/** A scope on [context] (kotlinx.coroutines' CoroutineScope(), shrunk). */
internal fun Gl.CoroutineCalls.b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
