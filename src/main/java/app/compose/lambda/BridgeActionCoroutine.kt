/*
 * Runs many unrelated short jobs through one suspend-lambda class. `caseIndex` picks which branch
 * of `invokeSuspend` runs, and `receiver` and `payload` carry that branch's two inputs. The
 * coroutine machinery calls `invoke(value, continuation)`. That call uses `create` to build a
 * fresh instance with the same `caseIndex` and `payload`, then runs `invokeSuspend` on it with a
 * successful `Unit` result. For cases 0, 17, 20, 22 and 27, the first `invoke` argument, usually a
 * `CoroutineScope`, becomes the new instance's `receiver`; other cases keep the receiver they were
 * built with. Every branch runs straight through without storing a resumption label and returns
 * its value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.compose.lambda

import Gl.CoroutineCalls
import Gl.InterruptibleThreadState
import M6.K7
import M6.ReleaseReason
import app.ads.Logger2
import M6.TrackingDefaults
import M6.ViewabilitySession
import M6.AdActivityBridge
import M6.OrientationCommand
import M6.VideoViewability
import M6.RenderableStop
import M6.RenderableRelease
import M6.VastEventType
import M6.PlaybackState
import M6.TrackingUrl
import M6.VastTrackingEvent
import M6.q8_2
import M6.VideoRenderable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.runtime.ReactHostImpl
import com.iab.omid.library.chartboost.adsession.media.InteractionType
import com.iab.omid.library.chartboost.adsession.media.VastProperties
import expo.modules.audio.BaseAudioPlayer
import expo.modules.fetch.NativeResponse
import expo.modules.image.Image
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.worklets.Worklet
import expo.modules.ui.DatePickerResult
import expo.modules.ui.DateRangePickerResult
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import expo.modules.updates.db.UpdatesDatabase
import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.video.player.VideoPlayer
import expo.modules.video.records.AudioTrack
import expo.modules.video.records.SubtitleTrack
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DatePickerState
import app.ui.support.SheetOffset
import app.ui.support.SheetExpansion
import androidx.compose.material3.DateRangePickerState
import kotlinx.coroutines.Job
import okhttp3.Response
import updateslog.LogCode

/**
 * Suspend lambda body shared by several call sites; [caseIndex] selects the body that runs.
 */
class BridgeActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and copied by `create`, so the per-call instance always runs the same
     * branch as the template it came from.
     */
    val caseIndex: Int

    /**
     * Cast inside each branch to the type that branch expects; a payload of the wrong type fails
     * with `ClassCastException` only when the branch runs.
     */
    val payload: Any?

    var receiver: Any? = null

    /**
     * Builds an instance whose `receiver` starts null; `create` fills it afterwards from the
     * `invoke` argument. The arity 2 given to `super` matches the two parameters of
     * `Function2.invoke`.
     */
    constructor(
        caseIndex: Int,
        continuation: Continuation<Any?>?,
        payload: Any?,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    /**
     * Sets all three inputs at once. The `else` path of `create` uses it, so the copy keeps this
     * instance's receiver and the `value` argument is ignored.
     */
    constructor(
        receiver: Any?,
        payload: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Only case 4 uses this constructor. The `ObservableState` goes into `payload` and the value
     * to store goes into `receiver`, which is the layout branch 4 reads.
     */
    constructor(
        state: ObservableState,
        value: Any?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.caseIndex = 4
        this.payload = state
        this.receiver = value
    }

    /**
     * Creates the instance that actually runs. Cases 0, 17, 20, 22 and 27 take `receiver` from
     * `value`. For example, `invoke(scope, cont)` on a case-17 template yields a copy whose
     * `receiver` is `scope`. All other cases carry the template's `receiver` forward unchanged.
     */
    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> =
        when (caseIndex) {
            0 ->
                BridgeActionCoroutine(0, continuation as Continuation<Any?>, payload)
                    .also { it.receiver = value }

            // Case 4 ignores `value` and rebuilds through the dedicated constructor, so the copy
            // keeps the same state and the same pending value.
            4 ->
                BridgeActionCoroutine(
                    payload as ObservableState,
                    receiver,
                    continuation as Continuation<Any?>,
                )

            17 ->
                BridgeActionCoroutine(17, continuation as Continuation<Any?>, payload)
                    .also { it.receiver = value }

            20 ->
                BridgeActionCoroutine(20, continuation as Continuation<Any?>, payload)
                    .also { it.receiver = value }

            22 ->
                BridgeActionCoroutine(22, continuation as Continuation<Any?>, payload)
                    .also { it.receiver = value }

            27 ->
                BridgeActionCoroutine(27, continuation as Continuation<Any?>, payload)
                    .also { it.receiver = value }

            else ->
                BridgeActionCoroutine(
                    receiver,
                    payload,
                    continuation as Continuation<Any?>,
                    caseIndex
                )
        }

    /**
     * The second argument must be a `Continuation`, or the cast throws before any branch runs. The
     * first argument reaches the branch only through `create`.
     */
    override fun invoke(
        value1: Any?,
        value2: Any?,
    ): Any? {
        val coroutine = create(value1, value2 as Continuation<*>) as BridgeActionCoroutine
        // Case 23 discards the branch result and returns null; its branch already returns null, so
        // the caller sees the same value either way.
        if (caseIndex == 23) {
            coroutine.invokeSuspend(Result.success(Unit))
            return null
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * Most branches call `throwOnFailure` first, so a failed `Result` rethrows before any work
     * starts. Cases 6, 8, 9, 10, 15 and 28 read some inputs first, so a wrong cast there fails
     * ahead of the rethrow. Each branch returns `Unit`, null or its own computed value.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                value.throwOnFailure()
                // The scope's context links the thread state built below to the caller's job.
                val coroutineContext = (receiver as CoroutineScope).coroutineContext
                // `payload` is the blocking block; its return value becomes this branch's result.
                val block = payload as () -> Any?
                try {
                    // The block runs only when the state read from g is 0, 2 or 3. Any other state
                    // is passed to InterruptibleThreadState.m and then a NullPointerException is thrown.
                    val threadState = InterruptibleThreadState()
                    // `f` must be set from `CoroutineCalls.x` before the state loop below reads
                    // `g`.
                    threadState.f = CoroutineCalls.x(CoroutineCalls.u(coroutineContext), true, threadState)
                    val stateUpdater = InterruptibleThreadState.g
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleThreadState.m(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // The `finally` block calls `threadState.l()` whether the block returns or
                        // throws.
                        try {
                            return block.invoke()
                        } finally {
                            threadState.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Interruption is reported as a coroutine cancellation, with the
                    // `InterruptedException` kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            // Passes the date picker's selected millis, which may be null when nothing is picked,
            // to the callback held in `receiver`.
            1 -> {
                value.throwOnFailure()
                (receiver as Function1<DatePickerResult, Unit>)
                    .invoke(DatePickerResult((payload as DatePickerState).selectedDateMillis))
                Unit
            }

            // Reports the range picker's start and end millis together; either one can be null
            // independently.
            2 -> {
                value.throwOnFailure()
                val result = payload as DateRangePickerState
                (receiver as Function1<DateRangePickerResult, Unit>)
                    .invoke(DateRangePickerResult(result.selectedStartDateMillis, result.selectedEndDateMillis))
                Unit
            }

            // Stores the worklet into the callback's `c` field; no call is made here.
            3 -> {
                value.throwOnFailure()
                (receiver as WorkletCallback).c = payload as Worklet
                Unit
            }

            // Writes the value captured at construction into the observable state.
            4 -> {
                value.throwOnFailure()
                (payload as ObservableState).q(receiver)
                Unit
            }

            5 -> {
                value.throwOnFailure()
                val prefix = receiver as String
                val message = payload as ConsoleMessage
                val formatted = "Chartboost Rich Webview: " + prefix + " -- From line " +
                    message.lineNumber() + " of " + message.sourceId()
                Logger2.c(formatted, null)
                Unit
            }

            6 -> {
                // Read before `throwOnFailure` so the catch block below can name the event in its
                // log line.
                val event = receiver as VastTrackingEvent
                value.throwOnFailure()
                try {
                    val tracker = payload as TrackingUrl
                    // Falls back to TrackingDefaults.b when the tracker has no URL of its own.
                    val eventUrl = tracker.a ?: TrackingDefaults.b
                    val context = tracker.c
                    val applicationContext = context.applicationContext

                    // The request built from the tracker, URL and context goes to `event.d`. Any
                    // exception is logged with the event name and not rethrown, so one failed
                    // tracking call does not fail the coroutine.
                    val request = TrackingUrl.a(tracker, eventUrl, applicationContext)
                    event.d(request)
                } catch (e: Exception) {
                    Logger2.e(
                        "Error tracking VAST event ${event.a}: ${e.message}",
                        e,
                    )
                }
                Unit
            }

            7 -> {
                value.throwOnFailure()
                try {
                    (receiver as ViewabilitySession).c.loaded(payload as VastProperties)
                } catch (e: Exception) {
                    Logger2.e("Signaling video loaded for viewability failed.", e)
                }
                Unit
            }

            8 -> {
                // Both flags below are set only after `impressionOccurred` returns. If it throws,
                // `d` and the `BooleanRef` stay unchanged and the error is logged.
                val event2 = receiver as ViewabilitySession
                value.throwOnFailure()
                try {
                    event2.c.impressionOccurred()
                    event2.d = true
                    (payload as Ref.BooleanRef).element = true
                } catch (e: Exception) {
                    Logger2.e("Counting the viewability impression failed.", e)
                }
                Unit
            }

            9 -> {
                // The event name in `a` picks the call below. For example, "midpoint" calls
                // `mediaEvents.midpoint()`, while "impression" goes to `vastEvent.a` instead of
                // the media events.
                val event4 = receiver as VastTrackingEvent
                val vastEvent = payload as VideoViewability
                val mediaEvents = vastEvent.j
                value.throwOnFailure()
                try {
                    when (event4.a) {
                        "impression" -> {
                            vastEvent.a(PlaybackState.IMPRESSED, null)
                        }

                        "thirdQuartile" -> mediaEvents.thirdQuartile()
                        "pause" -> mediaEvents.pause()
                        "skip" -> mediaEvents.skipped()
                        "complete" -> mediaEvents.complete()
                        "resume" -> mediaEvents.resume()
                        "firstQuartile" -> mediaEvents.firstQuartile()
                        "midpoint" -> mediaEvents.midpoint()
                        "click" -> mediaEvents.adUserInteraction(InteractionType.CLICK)
                        else -> {
                            // Any name not listed, such as "start", only produces this log line.
                            Logger2.c(
                                "No viewability action taken on video " + event4.a,
                                null,
                            )
                        }
                    }
                } catch (e: Exception) {
                    Logger2.e("Viewability update for ${event4.a} failed.", e)
                }
                Unit
            }

            10 -> {
                val renderable = payload as VideoRenderable
                val url = renderable.n
                val latch = renderable.p
                value.throwOnFailure()
                // The release reason comes from `receiver`. The steps that follow run in a fixed
                // order: skip event, state change, tracker cleanup, snapshot, bitmap release,
                // release event, orientation, log, stop event.
                val reason = receiver as ReleaseReason

                // The skip event is one-off. add returns false when VastEventType.b is already in G, so a
                // second release for SKIP does not fire it again.
                if (reason == ReleaseReason.SKIP) {
                    val skipType = VastEventType.b
                    val alreadyFired = renderable.G
                    if (!alreadyFired.add(skipType)) {
                        Logger2.c(
                            "One-off VAST event 'skip' already fired, skipping.",
                            null,
                        )
                    } else {
                        renderable.S1(skipType)
                    }
                }

                // Marks viewability STOPPED only when `v` is set.
                renderable.v?.a(PlaybackState.STOPPED, null)

                // Cancels the tracker's job and clears its set before dropping the tracker, so
                // nothing keeps running for the released player.
                val tracker = renderable.E
                if (tracker != null) {
                    (tracker.e as Job?)?.cancel(null)
                    tracker.e = null
                    (tracker.f as LinkedHashSet<*>).clear()
                }

                renderable.E = null
                // `C` and `D` are recomputed while the renderable is still intact, before the
                // bitmap is freed below.
                renderable.C = latch.t()
                renderable.D = renderable.K1()

                val bitmap = renderable.F
                // `recycle` is skipped for a bitmap that is already recycled. Nulling `F`
                // afterwards keeps later code from drawing a freed bitmap.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                renderable.F = null

                (latch.j as g5.h_2).o(RenderableRelease(reason))

                (renderable.b as AdActivityBridge?)?.n(OrientationCommand.ENABLE_ORIENTATION_CHANGE)

                // The URL was read at the top of the branch, so the log shows the URL the release
                // began with.
                Logger2.c(
                    "VideoRenderable releasing player: " +
                        "url=$url, " +
                        "auctionId=${renderable.d.a}, " +
                        "reason=$reason",
                    null,
                )

                (latch.j as g5.h_2).o(RenderableStop.c)

                // The stop message names both the reason and the URL; for example, SKIP with
                // "v.mp4" gives "VideoRenderable stopped (SKIP) for v.mp4".
                CoroutineCalls.m(
                    renderable.A,
                    "VideoRenderable stopped (" + reason + ") for " + url,
                )
                Unit
            }

            // Downloads the whole resource at `receiver` into memory and stores the bytes in the
            // preload map under the same URL string.
            11 -> {
                value.throwOnFailure()
                val emptyMap = Collections.EMPTY_MAP

                val url = receiver as String
                val uri = Uri.parse(url)
                com.google.common.base.Preconditions.checkNotNull(uri, "The uri must be set.")
                // Length -1 is Media3's unset length, so the read runs to the end of the stream;
                // no extra headers are sent.
                val dataSpec = DataSpec.Builder().setUri(uri).setHttpRequestHeaders(emptyMap as Map<String, String>).setLength(-1L).build()
                val cache = Ng.PreloadedMedia.a
                val source = (payload as DataSource.Factory).createDataSource()
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    source.open(dataSpec)
                    val buffer = ByteArray(8192)
                    // Each element of the sequence is used as the number of bytes just placed in
                    // `buffer`. Kotlin's `generateSequence` ends when its generator returns null.
                    val it = generateSequence(app.media.DispatchTask(14, source, buffer)).iterator()
                    while (it.hasNext()) {
                        byteArrayOutputStream.write(
                            buffer,
                            0,
                            (it.next() as Number).toInt(),
                        )
                    }
                    // The cache entry is written only after a full read. A failed read skips the
                    // write, and the exception propagates after `finally` closes both streams.
                    Ng.PreloadedMedia.a.put(url, byteArrayOutputStream.toByteArray())
                } finally {
                    byteArrayOutputStream.close()
                    source.close()
                }
                Unit
            }

            12 -> {
                value.throwOnFailure()
                // The volume is clamped to 0..1, and null means full volume. For example, 1.5
                // becomes 1.0, -0.2 becomes 0.0, and null becomes 1.0.
                val f = receiver as Float?
                val currentVolume: Float = if (f != null) {
                    f.coerceIn(0.0f, 1.0f)
                } else {
                    1.0f
                }

                val audioPlayer = payload as BaseAudioPlayer
                val player = audioPlayer.c
                // When `i` is set, the player is held at 0. `j` records the request only if it is
                // above 0, so a zero request keeps the previous `j` for later.
                if (audioPlayer.i) {
                    if (currentVolume > 0.0f) {
                        audioPlayer.j = currentVolume
                    }
                    player.volume = 0.0f
                } else {
                    audioPlayer.j = currentVolume
                    player.volume = currentVolume
                }
                Unit
            }

            13 -> {
                value.throwOnFailure()
                val context = receiver as Context
                val intent = payload as Intent
                // `setFlags` replaces any flags already on the intent with `NEW_TASK` alone.
                // Android requires `NEW_TASK` when starting an activity from a non-activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Unit
            }

            // Resets two states: the first gets an empty string, the second a selection with start
            // and end both 0.
            14 -> {
                value.throwOnFailure()
                (receiver as ObservableState).q("")
                (payload as ObservableState)
                    .q(mapOf("start" to 0, "end" to 0))
                Unit
            }

            15 -> {
                // Read before `throwOnFailure`. The outcome is delivered through this
                // continuation; the branch itself returns `Unit`.
                val result = payload as Continuation<Any?>
                value.throwOnFailure()
                try {
                    val controller = receiver as Ri.UpdatesControllerState
                    val dbHolderBundle = controller.i
                    val database = dbHolderBundle.d as UpdatesDatabase
                    val configuration = controller.b

                    val extraParamsJson = j4.UpdatesDatabaseUtils.y(
                        Ui.JSONDataKey.EXTRA_PARAMS,
                        database,
                        configuration,
                    )

                    // Stays null when no extra params are stored, and the continuation then
                    // receives an empty `Bundle`.
                    var stringMap: Map<*, *>? = null
                    if (extraParamsJson != null) {
                        stringMap = j4.UpdatesDatabaseUtils.g(extraParamsJson)
                    }

                    val bundle = Bundle()
                    if (stringMap != null) {
                        for (entry in stringMap.entries) {
                            // Keys and values are cast to `String`. A non-string entry throws, and
                            // the catch below turns that into an `UnexpectedException`.
                            bundle.putString(entry.key as String, entry.value as String)
                        }
                    }

                    result.resumeWith(Result.success(bundle))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown to the caller instead of being delivered through
                    // the continuation.
                    throw e
                } catch (e: Exception) {
                    // A CodedException passes through unchanged, mh.CodedUpdatesException keeps its code from a(),
                    // and any other exception is wrapped as UnexpectedException.
                    val codedException = when (e) {
                        is CodedException -> e
                        is mh.CodedUpdatesException -> CodedException(e.a(), e.message, e.cause)
                        else -> UnexpectedException(e)
                    }
                    result.resumeWith(Result.failure(codedException))
                }
                Unit
            }

            16 -> {
                value.throwOnFailure()
                val error = receiver as Zi.ErrorRecovery
                val fatalException = payload as Exception
                try {
                    // Overwrites `expo-error.log` in the app's files directory with the
                    // exception's `toString` in UTF-8. A failed write is logged through `error.b`
                    // and not rethrown.
                    val file = File(error.a.filesDir, "expo-error.log")
                    file.writeText(fatalException.toString(), Charsets.UTF_8)
                } catch (e2: Exception) {
                    error.b.D("Failed to write fatal error to log", e2, LogCode.None)
                }
                Unit
            }

            17 -> {
                value.throwOnFailure()
                val jobScope = receiver as CoroutineScope
                val pendingImpression = payload as androidx.lifecycle.PendingObserver
                val arm = pendingImpression.a

                // `Lifecycle.State` orders DESTROYED before INITIALIZED. So only a DESTROYED
                // lifecycle skips `arm.a` and cancels the scope's job instead.
                if ((arm as androidx.lifecycle.ObservedLifecycle).d.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    arm.a(pendingImpression)
                } else {
                    CoroutineCalls.k(jobScope.coroutineContext, null)
                }
                Unit
            }

            18 -> {
                value.throwOnFailure()
                // `Lb.c_2.L` receives the host, the activity if the weak reference still holds it
                // (otherwise null), and the restart reason.
                val host = receiver as ReactHostImpl
                val activityWeak = (payload as dj.RecreateReactContextProcedure).d
                val currentActivity = activityWeak?.get() as Activity?
                Lb.c_2.L(
                    host,
                    currentActivity,
                    "Restart from RecreateReactContextProcedure",
                )
                Unit
            }

            19 -> {
                value.throwOnFailure()
                val bundle2 = receiver as dj.RelaunchProcedure
                val activityWeak2 = bundle2.d
                val relaunch = bundle2.n

                // The overlay is built only when `n` is set, `c` is still false, and the activity
                // is still alive. The restart call at the end of the branch runs in every case.
                if (relaunch != null) {
                    val activity = activityWeak2?.get() as Activity?

                    if (!relaunch.c) {
                        // `c` is set to true once the overlay is added, so this listener is
                        // registered at most once per relaunch object while `c` stays true.
                        ReactMarker.addListener(relaunch.e)

                        if (activity != null) {
                            // With no options supplied, the defaults come from
                            // `hh.ReloadScreenOptions.v(null)`.
                            val splashScreen = relaunch.a
                                ?: hh.ReloadScreenOptions.v(null)
                            val imageSource = splashScreen.b
                            val overlay = ej.RelaunchOverlay(activity)

                            overlay.b = splashScreen

                            overlay.removeAllViews()

                            val fullscreen = splashScreen.d

                            // The background is transparent only for a full-screen image; every
                            // other case uses color `a` from the options.
                            if (imageSource != null && fullscreen) {
                                overlay.setBackgroundColor(Color.TRANSPARENT)
                            } else {
                                overlay.setBackgroundColor(splashScreen.a)
                            }

                            if (imageSource != null) {
                                val imageView = ImageView(overlay.context)
                                val scaleType =
                                    when (splashScreen.c) {
                                        ImageResizeMode.STRETCH ->
                                            ImageView.ScaleType.FIT_XY
                                        ImageResizeMode.COVER ->
                                            ImageView.ScaleType.CENTER_CROP
                                        ImageResizeMode.CONTAIN ->
                                            ImageView.ScaleType.FIT_CENTER
                                        ImageResizeMode.CENTER ->
                                            ImageView.ScaleType.CENTER
                                    }
                                imageView.scaleType = scaleType

                                // Full-screen images fill the overlay. Otherwise the image is
                                // sized from its width and height when both are positive, and
                                // fills the overlay when they are not.
                                if (fullscreen) {
                                    imageView.layoutParams =
                                        FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                        )
                                } else if (
                                    imageSource.width != null &&
                                    imageSource.height != null &&
                                    imageSource.width!! > 0.0 &&
                                    imageSource.height!! > 0.0
                                ) {
                                    // A missing scale counts as 1.0. For example, width 100 at
                                    // scale 2 passes 200f to `overlay.b` to get the pixel width.
                                    val d1: Double =
                                        imageSource.scale ?: 1.0
                                    val px3: Int = overlay
                                        .b(
                                            (imageSource.width!! * d1)
                                                .toFloat(),
                                        )
                                    val px4: Int = overlay
                                        .b(
                                            (imageSource.height!! * d1)
                                                .toFloat(),
                                        )
                                    val params =
                                        FrameLayout.LayoutParams(px3, px4)
                                    params.gravity = Gravity.CENTER

                                    imageView.layoutParams = params
                                } else {
                                    imageView.layoutParams =
                                        FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                        )
                                }

                                // `a` is assigned before the null check below reads it back, so
                                // the load always targets the view just added.
                                overlay.a = imageView
                                overlay.addView(imageView)

                                val iv = overlay.a
                                if (iv != null) {
                                    val uri = imageSource.url
                                    if (uri != null) {
                                        val callable =
                                            overlay.c
                                        // The image load runs as a `K7` block launched on
                                        // `overlay.c`, so the overlay appears before the image
                                        // arrives.
                                        val block =
                                            K7(
                                                uri,
                                                overlay,
                                                iv,
                                                null,
                                                13,
                                            )
                                        CoroutineCalls.D(
                                            callable,
                                            null,
                                            null,
                                            block,
                                            3,
                                        )
                                    }
                                }
                            }

                            val spinnerSettings = splashScreen.f
                            // The spinner is added only when `f.a` is true. It is a square sized
                            // from `c.size` through `overlay.b` and tinted with `b`.
                            if (spinnerSettings.a) {
                                val progressBar =
                                    ProgressBar(overlay.context)
                                progressBar.isIndeterminate = true
                                val px5: Int = overlay
                                    .b(spinnerSettings.c.size)
                                val params =
                                    FrameLayout.LayoutParams(px5, px5)
                                params.gravity = Gravity.CENTER

                                progressBar.layoutParams = params

                                progressBar.indeterminateDrawable
                                    ?.setTint(spinnerSettings.b)
                                overlay.addView(progressBar)
                            }

                            // If the content view is missing, the overlay is never attached, but
                            // `c` is still set to true below.
                            val content = activity
                                .findViewById<ViewGroup>(
                                    android.R.id.content,
                                )
                            content?.addView(
                                overlay,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                ),
                            )

                            relaunch.b = WeakReference(overlay)
                            relaunch.c = true
                        }
                    }
                }

                // Here `payload` holds the `ReactHostImpl` and `receiver` holds the procedure, the
                // reverse of case 18.
                Lb.c_2.L(
                    payload as ReactHostImpl,
                    activityWeak2?.get() as Activity?,
                    "Restart from RelaunchProcedure",
                )
                Unit
            }

            20 -> {
                value.throwOnFailure()
                val jobScope2 = receiver as CoroutineScope
                val behaviorConsumer = payload as f0.r_2
                val deferredSlot = behaviorConsumer.b as AtomicReference<Any?>
                // Takes the previous job out of the slot so the new `q8_2` block receives it along
                // with the consumer.
                val oldDeferred = deferredSlot.getAndSet(null) as Job?

                val fetchJob =
                    CoroutineCalls.D(
                        jobScope2,
                        null,
                        null,
                        q8_2(
                            oldDeferred,
                            behaviorConsumer,
                            null,
                            17,
                        ),
                        3,
                    )

                // Publish the new job unless another one was stored first
                var started = true
                // Retries while the slot is empty but the swap lost a race. If another job got
                // into the slot first, the branch returns false and leaves that job in place. The
                // branch's value is this Boolean.
                while (!deferredSlot.compareAndSet(null, fetchJob)) {
                    if (deferredSlot.get() != null) {
                        started = false
                        break
                    }
                }
                started
            }

            21 -> {
                value.throwOnFailure()
                val nativeResponse = receiver as NativeResponse
                val bodyList = nativeResponse.f
                val byteWriter = payload as fh.ResponseBodyWriter
                // Removes from `f` every element that the `x_2` predicate built around the writer
                // accepts.
                bodyList.removeAll(
                    com.ironsource.sdk.controller.x_2(
                        byteWriter,
                        8,
                    ) as (Any?) -> Boolean,
                )
                Unit
            }

            22 -> {
                value.throwOnFailure()
                val countdownJob = receiver as CoroutineScope
                val timer = payload as g0.CountdownTimer
                // Launches two `CountdownStep` blocks on the scope, with 2 and then 3. The branch
                // returns what the second launch returns.
                CoroutineCalls.D(
                    countdownJob,
                    null,
                    null,
                    V.CountdownStep(timer, null, 2),
                    3,
                )
                CoroutineCalls.D(
                    countdownJob,
                    null,
                    null,
                    V.CountdownStep(timer, null, 3),
                    3,
                )
            }

            23 -> {
                value.throwOnFailure()
                val deferred = receiver as ih.DownloadTask
                val d1 = deferred.a
                val run = deferred.b
                val file = deferred.c
                val ifNotExist = deferred.d
                val promise = deferred.e
                var response2: Response? = null

                try {
                    // `execute` runs the request on this thread and blocks until the response
                    // arrives.
                    response2 = run.execute()
                    // A missing body throws here, and the catch below rejects the promise.
                    val inputStream = response2.body!!.byteStream()
                    val body = BufferedInputStream(inputStream)
                    // The second argument is `FileOutputStream`'s append flag, taken from `d`:
                    // true appends to an existing file, false truncates it.
                    val localFile = FileOutputStream(file, ifNotExist)
                    try {
                        val array = ByteArray(1024)
                        while (true) {
                            val read = body.read(array)
                            if (read == -1) break
                            localFile.write(array, 0, read)
                        }
                    } finally {
                        localFile.close()
                    }
                    val result2 = Bundle()
                    result2.putString(
                        "uri",
                        Uri.fromFile(file)
                            .toString(),
                    )
                    result2.putInt(
                        "status",
                        response2.code,
                    )
                    result2.putBundle(
                        "headers",
                        ih.LegacyFileSystemModule.g(
                            payload as ih.LegacyFileSystemModule,
                            response2.headers,
                        ),
                    )
                    // The MD5 is computed over the whole written file, and only when the options
                    // ask for it.
                    if (d1.md5) {
                        result2.putString(
                            "md5",
                            ih.LegacyFileSystemModule.f(
                                payload as ih.LegacyFileSystemModule,
                                file,
                            ),
                        )
                    }
                    response2.close()
                    promise.resolve(result2)
                } catch (e2: Exception) {
                    // A cancelled call resolves the promise with null instead of rejecting it. Any
                    // other error is logged when it has a message, and the promise is rejected
                    // with it.
                    if (run.isCanceled()) {
                        promise.resolve(null as Any?)
                    } else {
                        e2.message?.let {
                            i8.a_2.l(Log.e(ih.LegacyFileSystemTag.a, it))
                        }
                        promise.reject(
                            ih.LegacyFileSystemTag.a,
                            e2.message,
                            e2,
                        )
                    }
                } finally {
                    // Closes the response on the error path too, since the close above runs only
                    // on success.
                    response2?.close()
                }
                null
            }

            24 -> {
                value.throwOnFailure()
                val subtitleManager = (receiver as VideoPlayer).g
                val subtitleTrack = payload as SubtitleTrack?
                val subtitleTracks = subtitleManager.c
                // Nothing happens if the weak reference is cleared or the player has no
                // `ExoPlayer` instance.
                val check: Any? = subtitleManager.b.get()
                val vp = check as VideoPlayer?
                if (vp != null) {
                    val exoPlayer = vp.i
                    if (exoPlayer != null) {
                        val parameters = exoPlayer.trackSelectionParameters
                        val selectionParams: TrackSelectionParameters
                        // Type 3 is Media3's text track type. A previous override is cleared
                        // before a new one is added or the selection is turned off.
                        if (subtitleManager.e != null) {
                            val base = parameters.buildUpon()
                            base.clearOverridesOfType(3)

                            selectionParams = base.build()
                        } else {
                            selectionParams = parameters
                        }

                        if (subtitleTrack != null) {
                            var selectedKey: Any? = null
                            // Tracks are matched by `Format` id. With no match, the new parameters
                            // are never applied, so the old override and `e` stay in place.
                            for (key in subtitleTracks.keys) {
                                if ((key as Format).id == subtitleTrack.id) {
                                    selectedKey = key
                                    break
                                }
                            }
                            val trackGroup = selectedKey as Format?
                            if (trackGroup != null) {
                                val pair = subtitleTracks[trackGroup] as Pair<*, *>?
                                if (pair != null) {
                                    // `first` is the track group and `second` the track index
                                    // inside it. For example, a pair of a group and 1 selects that
                                    // group's second track.
                                    val override =
                                        TrackSelectionOverride(
                                            pair.first as TrackGroup,
                                            (pair.second as Number).toInt(),
                                        )
                                    val updatedParams =
                                        selectionParams.buildUpon()
                                            .addOverride(override)
                                            .build()
                                    exoPlayer.trackSelectionParameters = updatedParams
                                    subtitleManager.d(true)
                                    subtitleManager.e = override
                                }
                            }
                        } else {
                            // A null track applies the parameters with any override cleared, then
                            // calls `d(false)` and resets `e`.
                            exoPlayer.trackSelectionParameters = selectionParams
                            subtitleManager.d(false)
                            subtitleManager.e = null
                        }
                    }
                }
                Unit
            }

            25 ->
                selectAudioTrack(value)

            26 -> {
                value.throwOnFailure()
                val offset = receiver as SheetOffset

                // Only an exact 1f counts as Expanded. For example, 0.5 or 0.99 gives Collapsed,
                // which runs the dismiss action when one is present.
                val raw = (offset.a.e.value as Number).toFloat()

                val physicalRatio =
                    if (raw == 1f) {
                        SheetExpansion.Expanded
                    } else {
                        SheetExpansion.Collapsed
                    }
                if (physicalRatio == SheetExpansion.Collapsed) {
                    val dismiss = payload as j1.SheetDismisser?
                    if (dismiss != null) {
                        (dismiss as j1.DismissAction).a()
                    }
                }
                Unit
            }

            27 -> {
                value.throwOnFailure()
                val jobScope3 = receiver as CoroutineScope
                val runner = payload as n0.i0_2
                // Launches three `h0_2` blocks on the scope, numbered 0, 1 and 2, in that order.
                CoroutineCalls.D(
                    jobScope3,
                    null,
                    null,
                    n0.h0_2(
                        runner,
                        null,
                        0,
                    ),
                    3,
                )
                CoroutineCalls.D(
                    jobScope3,
                    null,
                    null,
                    n0.h0_2(
                        runner,
                        null,
                        1,
                    ),
                    3,
                )
                CoroutineCalls.D(
                    jobScope3,
                    null,
                    null,
                    n0.h0_2(
                        runner,
                        null,
                        2,
                    ),
                    3,
                )
                Unit
            }

            28 ->
                readFromCache(value)

            else -> {
                // The `payload` model is loaded as an ARGB_8888 bitmap with Glide's disk cache
                // off. `Int.MIN_VALUE` is Glide's original-size marker, and `get()` blocks until
                // the bitmap is ready or throws.
                value.throwOnFailure()
                val context = receiver as Context
                Glide.with(context)
                    .asBitmap()
                    .load(payload)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .submit(
                        Int.MIN_VALUE,
                        Int.MIN_VALUE,
                    )
                    .get()
            }
        }
    }

    /**
     * Mirrors the subtitle branch for audio. Type 1 is Media3's audio track type, state lives in
     * `player.h`, and `c` is called where the subtitle branch calls `d`. Nothing happens if the
     * weak reference is cleared or `ExoPlayer` is missing. Without a matching `Format` id, nothing
     * is applied.
     */
    private fun selectAudioTrack(value: Result<Any?>): Any? {
        value.throwOnFailure()
        val player = receiver as VideoPlayer
        val track = payload as AudioTrack?
        val map = player.h.c
        val reference = player.h.b
        val check: Any? = reference.get()
        val vp = check as VideoPlayer?
        if (vp != null) {
            val exoPlayer = vp.i

            if (exoPlayer != null) {
                val parameters = exoPlayer.trackSelectionParameters
                val selectionParams: TrackSelectionParameters
                if (player.h.e != null) {
                    val base = parameters.buildUpon()
                    base.clearOverridesOfType(1)

                    selectionParams = base.build()
                } else {
                    selectionParams = parameters
                }

                if (track != null) {
                    var selectedKey: Any? = null
                    for (key in map.keys) {
                        if ((key as Format).id == track.id) {
                            selectedKey = key
                            break
                        }
                    }
                    val trackGroup = selectedKey as Format?
                    if (trackGroup != null) {
                        // `first` gives the track group and `second` the index of the chosen track
                        // inside it.
                        val pair = map[trackGroup] as Pair<*, *>?
                        if (pair != null) {
                            val override =
                                TrackSelectionOverride(
                                    pair.first as TrackGroup,
                                    (pair.second as Number).toInt(),
                                )

                            val parameters2 =
                                selectionParams.buildUpon()
                                    .addOverride(override)
                                    .build()
                            exoPlayer.trackSelectionParameters = parameters2
                            player.h.c(true)
                            player.h.e = override
                        }
                    }
                } else {
                    // A null track removes the audio override and resets `e`, leaving the player's
                    // default selection.
                    exoPlayer.trackSelectionParameters = selectionParams
                    player.h.c(false)
                    player.h.e = null
                }
            }
        }
        return Unit
    }

    private fun readFromCache(value: Result<Any?>): Any? {
        // Read before `throwOnFailure`, which sits outside the `try`, so a failed `Result`
        // propagates instead of being logged here.
        val cacheKey = payload as String
        value.throwOnFailure()
        try {
            val context = receiver as ReactApplicationContext
            val requestOptions =
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(GlideUrl(cacheKey))
            // `onlyRetrieveFromCache` makes the request fail instead of loading from the network.
            // `Int.MIN_VALUE` asks Glide for the original size.
            val submit =
                requestOptions.onlyRetrieveFromCache(true)
                    .submit(
                        Int.MIN_VALUE,
                        Int.MIN_VALUE,
                    )
            // `get()` blocks until the drawable is ready. A cache miss or any other error lands in
            // the catch and gives null.
            val immutableDrawable = submit.get() as Drawable
            return Image(
                immutableDrawable,
            )
        } catch (e: Exception) {
            // Failures are logged at debug level with the key, and the caller receives null rather
            // than an exception.
            Log.d(
                "ExpoImage",
                "readFromCacheAsync failed for key \"$cacheKey\"",
                e,
            )
            return null
        }
    }
}
