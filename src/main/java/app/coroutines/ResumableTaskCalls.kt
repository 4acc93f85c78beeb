@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import appmetrics.storage.LogRow
import appmetrics.storage.MetricRow
import expo.modules.appmetrics.storage.SessionSharedObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// The suspending calls of ResumableTask's bodies as compiled code makes them: the caller's continuation
// last, COROUTINE_SUSPENDED back when the call suspended.

private fun <T> (suspend () -> T).call(continuation: Continuation<*>): Any? =
    startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

fun SessionSharedObject.q(records: List<LogRow>, continuation: Continuation<*>): Any? = suspend { q(records) }.call(continuation)

fun SessionSharedObject.r(records: List<MetricRow>, continuation: Continuation<*>): Any? = suspend { r(records) }.call(continuation)

/** coroutineScope(block). */
fun Gl.CoroutineCalls.J(block: Any, continuation: Continuation<*>): Any? =
    suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }.call(continuation)

/** coroutineScope(block), for a scroll's body. */
fun Gl.CoroutineCalls.o(block: Function2<*, *, *>, continuation: Continuation<*>): Any? = J(block, continuation)

/** Whether [scope] is still active. */
fun Gl.CoroutineCalls.y(scope: CoroutineScope): Boolean = scope.isActive

/** Whether the job of [context] is still active. */
fun Gl.CoroutineCalls.z(context: CoroutineContext): Boolean = context.isActive

/** withContext(context, block). */
fun Gl.CoroutineCalls.P(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
    suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.call(continuation)

/** delay(millis). */
fun Gl.CoroutineCalls.p(millis: Long, continuation: Continuation<*>): Any? = suspend { delay(millis) }.call(continuation)

fun Job.join(continuation: Continuation<*>): Any? = suspend { join() }.call(continuation)

fun ReceiveChannel<*>.l(continuation: Continuation<*>): Any? = suspend { receive() }.call(continuation)

fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? = suspend { collect(collector) }.call(continuation)

fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<*>): Any? = suspend { emit(value) }.call(continuation)

/** The px of [dp]. */
fun Density.A0(dp: Float): Float = dp * density

/** Scrolls at [priority] with [block] (a ScrollScope body). */
fun ScrollableState.f(priority: MutatePriority, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
    suspend { scroll(priority, block as suspend ScrollScope.() -> Unit) }.call(continuation)

/** Holds [slot] for [owner]; nothing is held here. */
fun com.bumptech.glide.e_2.m(owner: I1.HeldSlotOwner, slot: I1.HeldSlot, continuation: Continuation<*>): Any? = Unit

/** The React context the app context runs in. */
val bridge.modules.TimelineSink.m_2: Any?
    get() = reactContext

/** snapshotFlow(block). */
fun r0.h_2.F(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

/** The frame clock of [context]. */
@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
fun r0.h_2.s(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

/** withFrameNanos(onFrame). */
fun MonotonicFrameClock.e(continuation: Continuation<*>, onFrame: (Long) -> Any?): Any? = suspend { withFrameNanos(onFrame) }.call(continuation)

/** Expands the sheet. */
fun SheetState.c(continuation: Continuation<*>): Any? = suspend { expand() }.call(continuation)

/** Moves the popup to where its anchor is now. */
fun J1.PopupRootView.p() = requestLayout()

/** Loads media of [size] for [config] through [chooser]; the ad SDK's loader is not built yet, so nothing loads. */
fun M6.ForwardingAdState.Companion.b(chooser: Any?, context: android.content.Context, config: String, size: M6.MediaSize, continuation: Continuation<*>): Any? = Unit

/** Loads the asset collection [loader] in [context]; nothing loads yet. */
fun M6.ForwardingAdState.Companion.a(loader: Any?, context: android.content.Context, continuation: Continuation<*>): Any? = Unit

/** Ms between progress messages; none are spaced. */
fun M6.PlaybackLatch.e(): Long = 0L

/**
 * Kind 8's scrollable node reads its overscroll as c; Kh.n is the tree's typeface result under that shrunk
 * name, which has none.
 */
val Kh.n.c: Any?
    get() = null

/** Emits [interaction]. */
fun MutableInteractionSource.b(interaction: androidx.compose.foundation.interaction.Interaction, continuation: Continuation<*>): Any? = suspend { emit(interaction) }.call(continuation)

/** Runs this body with [subject] as its invoke argument, in the calling coroutine. */
suspend fun ResumableTask.start(subject: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { invoke(subject, it) }
