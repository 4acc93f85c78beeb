/*
 * Bundles many small, unrelated jobs into one Runnable: the integer kind picks a branch in run,
 * and first and second carry that branch's two inputs, cast to the types the branch expects.
 * Several branches run another Runnable and release a semaphore, set thread priority or record a
 * time around it. Others complete a task source or future, feed event dispatchers, detect the
 * network type, write crash-report data, finish keyboard animations or apply a batch of media
 * player updates. A kind and arguments that do not match make the casts throw ClassCastException,
 * and any kind outside 0 through 28 falls to the final branch.
 */
package app.dispatch7

import app.ads.AdRequestTask
import app.audio.MapConverter
import app.bridge2.CrashReporter
import app.bridge2.ReportContext
import app.callbacks.SessionStateHolder
import app.callbacks.TelephonyCallback
import app.common.CommonResult
import app.common.Dispatcher
import app.crashdata.NonFatalEvent
import app.crashdata.SessionWriter
import app.crashdata.StringSanitizer
import app.crashworkers.TaskRunner
import app.diagnostics.StatusBarController
import app.emitter.EventEmitter
import app.events.EventDispatcher
import app.executors.GuardedTask
import app.executors.SemaphoreGuardedTask
import app.executors.SemaphoreTask
import app.executors.TimedTask
import app.firebase.tasks.ComparatorKey
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.futures.CancelledResult
import app.jobs.Listener
import app.jobs.ObservableTask
import app.jobs.Subscriptions
import app.jobs.Token
import events.NativeEvent as JsEvent
import app.keyboard.KeyboardListener
import app.keyboardevents.KeyboardEvent
import app.mediautil.AudioInitializer
import app.mediautil.LooperExecutor
import app.mediautil.NetworkMonitor
import app.mediautil.ValueUpdate
import app.player.ConcatenatedTimeline
import app.player.MediaPlayerController
import app.player.PlaybackInfo
import app.player.ValueTransform
import app.playerupdates.MediaUpdate
import app.reportqueue.LatchTask
import app.scheduling.TokenTask
import app.store.StateStore
import app.threading.PriorityRunner
import app.transport.Builder
import app.transport.Logger
import app.transportpriority.Priority
import app.updates.LaunchType
import app.updates.UpdateTask

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

import androidx.core.view.WindowInsetsAnimationCompat

import com.google.common.base.Preconditions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import io.invertase.firebase.utils.NativeRNFBTurboUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicMarkableReference

/** Runs one of several small tasks, chosen by [kind], on the objects [first] and [second]. */
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    /**
     * Kind 16, which writes the throwable as a non-fatal event for the reporter held by
     * reportContext.
     */
    constructor(reportContext: ReportContext, throwable: Throwable) : this(16, reportContext, throwable)
    /**
     * Kind 29 matches no numbered branch, so run reaches the final branch with futureCompleter and
     * listenableFuture.
     */
    constructor(futureCompleter: E_2, index: Int, listenableFuture: ListenableFuture<*>) : this(29, futureCompleter, listenableFuture)
    /**
     * Kind 2; the arguments are swapped so that first holds guardedTask and second the runnable,
     * as branch 2 reads them.
     */
    constructor(runnable: Runnable, guardedTask: GuardedTask) : this(2, guardedTask, runnable)

    override fun run() {
        when (this.kind) {
            // The finally block frees one semaphore permit and asks the executor to schedule its
            // next task even when the runnable throws, so a failing task does not keep the permit.
            0 -> {
                val throttledExecutor = this.first as ThrottledExecutor
                val runnable = this.second as Runnable
                val semaphore = throttledExecutor.semaphore as Semaphore
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    throttledExecutor.scheduleNext()
                }
            }
            // Only Exception is caught, so an Error thrown by the callable leaves run without this
            // branch completing the source.
            1 -> {
                val taskCompletionSource = this.first as TaskCompletionSource<Any?>
                val callable = this.second as Callable<*>
                try {
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    // The exception goes to the completion source, so its listeners see the
                    // failure.
                    taskCompletionSource.setException(e)
                }
            }
            // Same release-in-finally pattern as kind 0 but without scheduling; the cast to
            // SemaphoreGuardedTask happens inside finally, so for another GuardedTask it throws
            // only after the runnable has run.
            2 -> {
                val semaphoreTask = this.first as GuardedTask
                val runnable = this.second as Runnable
                try {
                    runnable.run()
                } finally {
                    (semaphoreTask as SemaphoreGuardedTask).semaphore.release()
                }
            }
            3 -> {
                val timedTask = this.first as TimedTask
                val runnable = this.second as Runnable
                // The timestamp is stored before the runnable starts, so it marks the start of the
                // run in epoch milliseconds and is set even if the runnable then throws.
                timedTask.lastRunTime = Date().time
                runnable.run()
            }
            // The permit is released after the runnable, including when it throws.
            4 -> {
                val semaphoreTask = this.first as SemaphoreTask
                val runnable = this.second as Runnable
                try {
                    runnable.run()
                } finally {
                    (semaphoreTask.semaphore as Semaphore).release()
                }
            }
            5 -> {
                NativeRNFBTurboUtils.b(this.first as NativeRNFBTurboUtils, this.second as Promise)
            }
            6 -> {
                val context = this.first as Context
                val audioInitializer = this.second as AudioInitializer
                // The AudioManager goes into a static field of MapConverter before onReady is
                // called, so code reacting to onReady can read it; a null from getSystemService is
                // stored as is.
                MapConverter.audioManager = context.getSystemService("audio") as AudioManager?
                audioInitializer.onReady()
            }
            // Kinds 7 and 8 each set one dispatcher field first and only then call flush, so flush
            // runs with the new value.
            7 -> {
                val dispatcher = this.first as EventDispatcher
                dispatcher.isEnabled = this.second as Boolean?
                dispatcher.flush()
            }
            8 -> {
                val dispatcher = this.first as EventDispatcher
                dispatcher.reactContext = this.second as ReactContext?
                dispatcher.flush()
            }
            9 -> {
                val dispatcher = this.first as EventDispatcher
                val event = this.second as JsEvent
                // The check and the add both run under the lock on the listeners map, so they are
                // atomic with respect to other code locking that map; the event is queued in
                // pending when no listener exists for its name or canDispatch refuses it, and
                // otherwise this branch does nothing.
                synchronized(dispatcher.listeners) {
                    if (!dispatcher.listeners.containsKey(event.eventName) || !dispatcher.canDispatch(event)) {
                        dispatcher.pending.add(event)
                    }
                }
            }
            10 -> {
                val key = this.first as ComparatorKey
                // The transform receives the current value and its result replaces it before the
                // update is built, so the ValueUpdate carries the new value.
                val newValue = (this.second as ValueTransform<Any>).apply(key.value)
                key.value = newValue
                val update = ValueUpdate(key, newValue, 1)
                val looperExecutor = key.executor as LooperExecutor
                // Only post while the target looper's thread is still running.
                if (looperExecutor.handler.looper.thread.isAlive) {
                    looperExecutor.post(update)
                }
            }
            11 -> {
                val networkMonitor = this.first as NetworkMonitor
                val context = this.second as Context
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Registers a new SessionStateHolder wrapping the monitor as receiver for
                // connectivity change broadcasts on the given context.
                context.registerReceiver(SessionStateHolder(networkMonitor, 4), intentFilter)
            }
            // Computes a network type code from the active network and reports it to the holder's
            // monitor.
            12 -> {
                val holder = this.first as SessionStateHolder
                val context = this.second as Context
                val networkMonitor = holder.monitor as NetworkMonitor
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Map the active network to a network type code; 0 when it cannot be determined.
                var networkType = 0
                // The labelled block lets each early return keep the current networkType: a
                // missing ConnectivityManager or a SecurityException leaves 0, and no connected
                // network gives 1.
                run detect@{
                    if (connectivityManager == null) {
                        return@detect
                    }
                    val networkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect
                    }
                    if (networkInfo == null || !networkInfo.isConnected) {
                        networkType = 1
                        return@detect
                    }
                    val type = networkInfo.type
                    // Types other than 0, 4 and 5 map straight to a code, for example type 1 gives
                    // 2 and type 9 gives 7, with any unlisted type giving 8; types 0, 4 and 5 go
                    // on to the subtype table.
                    if (type != 0 && type != 4 && type != 5) {
                        networkType = when (type) {
                            1 -> 2
                            6 -> 5
                            9 -> 7
                            else -> 8
                        }
                        return@detect
                    }
                    // The subtype decides the code, for example subtype 13 gives 5 and subtype 3
                    // gives 4; subtype 20 gives 9 only on API 29 or later and 0 before, and
                    // unlisted subtypes give 6.
                    networkType = when (networkInfo.subtype) {
                        1, 2 -> 3
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                        13 -> 5
                        18 -> 2
                        20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                        else -> 6
                    }
                }
                // Only code 5 on API 31 or later takes the telephony path; if registering or
                // unregistering throws a RuntimeException, 5 is reported directly, and otherwise
                // this branch itself reports nothing.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    // Let the telephony callback refine the mobile network type.
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback = TelephonyCallback(networkMonitor, 1)
                        telephonyManager.registerTelephonyCallback(networkMonitor.executor as Executor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        networkMonitor.notifyType(5)
                    }
                } else {
                    networkMonitor.notifyType(networkType)
                }
            }
            // Cancellation passes one way: if the settable future was cancelled, the other future
            // is cancelled without interrupting its thread; otherwise nothing happens.
            13 -> {
                val cancellableFuture = this.first as SettableFuture<*>
                val future = this.second as ListenableFuture<*>
                if (cancellableFuture.isCancelled) {
                    future.cancel(false)
                }
            }
            14 -> {
                (this.first as CrashReporter).record(this.second as String, false)
            }
            15 -> {
                val reportContext = this.first as ReportContext
                val str = this.second as String
                val store = reportContext.reporter.store
                // Comparison and storage both use the value returned by StringSanitizer.truncate
                // with limit 1024, not the raw string.
                val truncated = StringSanitizer.truncate(1024, str)
                val marked = store.marked as AtomicMarkableReference<String?>
                // Under the lock, a value equal to the stored one returns from run at once, so no
                // write is queued; a different value is stored with its mark set to true, and the
                // write task is submitted after the lock is left.
                synchronized(marked) {
                    val reference = marked.reference
                    if (truncated == reference) {
                        return
                    }
                    marked.set(truncated, true)
                }
                (store.taskRunner as TaskRunner).executor.submit(AdRequestTask(store, 21))
            }
            // Writes the throwable as a non-fatal event unless the reporter's session exists and
            // is already closed; a null session still proceeds.
            16 -> {
                val reportContext = this.first as ReportContext
                val throwable = this.second as Throwable
                val reporter = reportContext.reporter
                // The thread and time are read when this branch starts, so the event describes
                // where and when the task ran, not when the throwable was created.
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val session = reporter.session
                if (session == null || !session.closed.get()) {
                    // The event time is whole seconds, for example 12_345 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000
                    val currentSessionId = reporter.currentSessionId()
                    // Without an open session id nothing is persisted and only a warning is
                    // logged.
                    if (currentSessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null as Throwable?)
                        return
                    }
                    val event = NonFatalEvent(currentSessionId, timestampSeconds, Collections.emptyMap())
                    val persistence = reporter.persistence
                    val message = "Persisting non-fatal event for session $currentSessionId"
                    // The message string is always built, but it is logged only when isLoggable
                    // allows level 2 for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null as Throwable?)
                    }
                    persistence.persist(throwable, currentThread, "error", event, false)
                }
            }
            17 -> {
                val textWatcher = this.first as TextWatcher?
                val editText = this.second as EditText
                // A null watcher is skipped; otherwise it is detached from the field.
                if (textWatcher != null) {
                    editText.removeTextChangedListener(textWatcher)
                }
            }
            // Ends a keyboard inset animation: height and visibility are recomputed first, then
            // animations listed in skippedAnimations are dropped quietly while any other one emits
            // end events.
            18 -> {
                val listener = this.first as KeyboardListener
                val animation = this.second as WindowInsetsAnimationCompat
                val height = listener.measureHeight(null)
                val view = listener.view
                val context = listener.context
                listener.keyboardVisible = listener.computeVisibility()
                listener.keyboardHeight = height
                val skippedAnimations = listener.skippedAnimations
                // A skipped animation only clears duration and activeAnimation and is removed from
                // the set, so it is consumed once and emits no events.
                if (skippedAnimations.contains(animation)) {
                    listener.duration = 0
                    listener.activeAnimation = null
                    skippedAnimations.remove(animation)
                } else {
                    listener.syncState()
                    // The event name follows keyboardVisible, for example
                    // KeyboardController::keyboardDidHide when the keyboard is hidden.
                    EventEmitter.emit(
                        context,
                        "KeyboardController::" + (if (!listener.keyboardVisible) "keyboardDidHide" else "keyboardDidShow"),
                        listener.buildEventParams(height)
                    )
                    // The move-end event carries progress 1.0 when visible and 0.0 when hidden,
                    // together with the duration before it is reset to 0 below.
                    EventEmitter.dispatch(
                        context,
                        KeyboardEvent(
                            listener.surfaceId,
                            view.id,
                            KeyboardEvent.MOVE_END,
                            height,
                            if (!listener.keyboardVisible) 0.0 else 1.0,
                            listener.duration,
                            listener.target
                        )
                    )
                    // Duration is cleared only after the event has used it, so the next animation
                    // does not inherit it.
                    listener.duration = 0
                    val tags = Arguments.createArray()
                    tags.pushInt(view.id)
                    val params = Arguments.createMap()
                    params.putArray("tags", tags)
                    // The view id is sent inside a one-element array under the key tags.
                    EventEmitter.emit(context, "onUserDrivenAnimationEnded", params)
                }
            }
            19 -> {
                (this.first as FontCallback).onFontRetrieved(this.second as Typeface)
            }
            20 -> {
                val priorityRunner = this.first as PriorityRunner
                val runnable = this.second as Runnable
                try {
                    // A failure to change the thread priority is ignored, so the runnable still
                    // runs.
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                }
                runnable.run()
            }
            // Writes the list under the store's key through its SessionWriter.
            21 -> {
                val stateStore = this.first as StateStore
                val list = this.second as List<*>
                (stateStore.writer as SessionWriter).writeKeys(stateStore.key as String, list)
            }
            22 -> {
                val updateTask = this.first as UpdateTask
                val exception = this.second as Exception
                // The error is kept, both launch types are removed from the pending collection,
                // and reset is called last, after both changes.
                updateTask.errors.add(exception)
                updateTask.pending.removeAll(arrayOf(LaunchType.LAUNCH_NEW_UPDATE, LaunchType.LAUNCH_CACHED_UPDATE).toList())
                updateTask.reset()
            }
            23 -> {
                val subscriptions = this.first as Subscriptions
                val result = this.second as CommonResult
                // Every listener receives the result with false as the flag while the
                // subscriptions lock is held, so a listener that blocks also holds up other users
                // of that lock.
                synchronized(subscriptions.lock) {
                    val iterator = (subscriptions.listeners as ArrayList<Listener>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onEvent(result, false)
                    }
                }
            }
            24 -> {
                val observableTask = this.first as ObservableTask<*>
                val listenableFuture = this.second as ListenableFuture<*>
                // Cancellation passes only when the task's result is a CancelledResult, and the
                // future is then cancelled with interruption allowed.
                if (observableTask.state.result is CancelledResult) {
                    listenableFuture.cancel(true)
                }
            }
            25 -> {
                val tokenTask = this.first as TokenTask
                val token = this.second as Token
                (tokenTask.handler as Dispatcher).dispatch(token, 3)
            }
            26 -> {
                val statusBarController = this.first as StatusBarController
                val style = this.second as String
                // A null controller means the style is ignored; only the exact string dark-content
                // turns light status bar appearance on, and any other value turns it off.
                val controller = statusBarController.controller()
                if (controller != null) {
                    controller.isAppearanceLightStatusBars = style == "dark-content"
                }
            }
            // Applies one batch of media updates; only when the pending count reaches 0 are
            // timelines copied and updatePlayback called.
            27 -> {
                val mediaPlayerController = this.first as MediaPlayerController
                val update = this.second as MediaUpdate
                // The batch count is subtracted, for example 3 pending minus 2 leaves 1, and run
                // returns before touching playback; a reset position is still recorded first.
                mediaPlayerController.pendingCount -= update.count
                val remaining = mediaPlayerController.pendingCount
                var positionChanged = true
                if (update.resetPosition) {
                    mediaPlayerController.pendingPosition = update.position
                    mediaPlayerController.hasPendingUpdate = true
                }
                if (remaining != 0) {
                    return
                }
                val newTimeline = (update.info as PlaybackInfo).timeline
                val wasEmpty = mediaPlayerController.lastInfo.timeline.isEmpty()
                var windowIndex = -1
                // Moving from a non-empty to an empty timeline clears the pending window to -1 and
                // its position to 0.
                if (!wasEmpty && newTimeline.isEmpty()) {
                    mediaPlayerController.pendingWindow = -1
                    mediaPlayerController.pendingWindowPosition = 0L
                }
                if (!newTimeline.isEmpty()) {
                    val timelines = (newTimeline as ConcatenatedTimeline).timelines.toList()
                    // The concatenated timeline must have one child per holder; a mismatch throws
                    // IllegalStateException before any holder is changed.
                    Preconditions.checkState(timelines.size == mediaPlayerController.holders.size)
                    for (index in timelines.indices) {
                        mediaPlayerController.holders[index].timeline = timelines[index]
                    }
                }
                // This value stays as positionUs whenever no position change is computed.
                var positionUs = -9223372036854775807L
                if (mediaPlayerController.hasPendingUpdate) {
                    val info = update.info as PlaybackInfo
                    val bothEmpty = info.timeline.isEmpty() && mediaPlayerController.lastInfo.timeline.isEmpty()
                    val samePeriod = info.periodId == mediaPlayerController.lastInfo.periodId
                    val samePosition = info.position == mediaPlayerController.lastInfo.requestedPosition
                    // The position counts as unchanged when both timelines are empty or when
                    // period id and position both match the last info; without a pending update it
                    // is unchanged too.
                    if (bothEmpty || (samePeriod && samePosition)) {
                        positionChanged = false
                    }
                    if (positionChanged) {
                        // windowIndex stays -1 unless a position change is reported.
                        windowIndex = mediaPlayerController.currentIndex()
                        if (!newTimeline.isEmpty() && !info.periodId.isAd()) {
                            val period = mediaPlayerController.period
                            newTimeline.getPeriodByUid(info.periodId.periodUid, period)
                            // The period's offset in its window is added to the position, for
                            // example 500_000 + 3_000_000 = 3_500_000.
                            positionUs = info.position + period.positionInWindowUs
                        } else {
                            // Ad periods and empty timelines use the raw position without any
                            // window offset.
                            positionUs = info.position
                        }
                    }
                } else {
                    positionChanged = false
                }
                // The flag is cleared before updatePlayback, so a later batch computes a position
                // only if it sets resetPosition again.
                mediaPlayerController.hasPendingUpdate = false
                mediaPlayerController.updatePlayback(
                    update.info as PlaybackInfo,
                    1,
                    positionChanged,
                    mediaPlayerController.pendingPosition,
                    positionUs,
                    windowIndex,
                    false
                )
            }
            28 -> {
                val latchTask = this.first as LatchTask
                val countDownLatch = this.second as CountDownLatch
                // Any Exception in this block is swallowed so it cannot skip countDown, and
                // threads waiting on the latch are released either way.
                try {
                    val config = latchTask.config
                    val priority = Priority.HIGHEST
                    // The transport context is rebuilt with the highest priority before logging.
                    val transportContext = (config.transportContext as Builder).withPriority(priority)
                    Logger.instance().uploader.log(transportContext, 1)
                } catch (e: Exception) {
                }
                countDownLatch.countDown()
            }
            else -> {
                (this.first as E_2).k(this.second as ListenableFuture<Any?>)
            }
        }
    }
}
