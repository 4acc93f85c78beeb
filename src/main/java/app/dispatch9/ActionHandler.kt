/*
 * Routes many unrelated callback interfaces through one class, with the constructor's kind
 * choosing which branch each override runs. The values in first and second are cast, inside each
 * branch, to the types that branch needs. When kind and the captured values do not match, those
 * casts throw ClassCastException at call time. Each override that switches on kind sends every
 * unlisted kind to its else branch. The overrides from create onward ignore kind and read first
 * and second directly.
 */
package app.dispatch9

import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.devsupport.InspectorFlags
import com.facebook.react.devsupport.inspector.FrameTimingsObserver
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.devsupport.inspector.TracingStateListener
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.common.util.concurrent.ListenableFuture
import dispatch.DataHolder
import app.tasks.NativeAdCallback
import app.collect.ArrayReadOnlyList
import app.collect.ReadOnlyList
import app.components.ComponentContainer
import app.components.ComponentRegistrar
import app.components.TraceContext
import app.consent.Observer
import app.extractor.Extractor
import app.extractor.ExtractorProvider
import app.fallback.FallbackExtractor
import app.legacy.MediaItemRequest
import app.media.DeviceInfo
import app.media.ListenerCallback
import app.media.MediaItemLoader
import app.media.MediaItemTransition
import app.media.MediaMetadata
import app.media.PlaybackState
import app.media.TimelineWindow
import app.media.TrackSelection
import app.media.VideoSize
import app.media.util.ControllerListener
import app.media.util.FutureUtils
import app.media.util.ListenerRegistry
import app.media.util.Logger
import app.source.ExtractorFactory
import app.source.ExtractorOutput
import app.source.MediaSourceListener
import app.source.PeriodId
import app.trackselection.SelectionParameters
import app.trackselection.TextTrackInfo
import app.trackselection.TrackSelectorHook
import app.trackselection.VideoTrackInfo
import app.tracks.FormatGroup
import app.util.NumberUtil
import app.wrapper.ExtractorAdapter
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule

/**
 * Which interface method a given instance is meant to serve depends only on kind and on the types
 * passed as first and second.
 */
class ActionHandler(val kind: Int, val first: Any?, val second: Any?) : Controller, ControllerListener, Listenable, Dispatcher, ListenerRegistry, MediaSourceWrapper, TracingStateListener, Observer, OnPaidEventListener, NativeAd.OnNativeAdLoadedListener, ExtractorProvider, ComponentRegistrar, TrackSelectorHook {
    /**
     * Kind 7 pushes the current config into the timeline sink; any other kind removes a queue item
     * by media id.
     */
    override fun handleMediaCommand(command: PlayerCommand) {
        when (kind) {
            7 -> {
            val b = first as SessionHolder
            val c = second as TimelineSink
            c.update(b.core.config)
            }
            else -> {
            val b = first as SessionHolder
            val c = second as MediaItemRequest
            val mediaId = c.mediaId
            // A null id and an empty id are both treated as missing, so nothing is removed.
            if (TextUtils.isEmpty(mediaId)) {
                Logger.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
            } else {
                val t = b.core.config
                // command 17: get timeline
                if (t.supportsCommand(17)) {
                    val timeline = t.timeline()
                    val window = TimelineWindow()
                    // The scan stops at the first window whose id matches, so only one item is
                    // removed; when no window matches, the player is left unchanged.
                    for (i in 0 until timeline.size()) {
                        if (TextUtils.equals(timeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                            t.removeItem(i)
                            break
                        }
                    }
                } else {
                    Logger.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available")
                }
            }
            }
        }
    }
    /**
     * The two branches differ only in the callback type and in the tag handed to
     * ButtonCallbackLambda: 0 for kind 12, 1 otherwise.
     */
    override fun load(p0: MediaSource, e0: PlayerCommand, i: Int) : Any? {
        return when (kind) {
            12 -> {
            val b = first as MediaSourceWrapper
            val c = second as LoadCallback
            // For a released source the wrapped loader is never called.
            if (p0.isReleased) {
                com.google.common.util.concurrent.O_2.d(PlaybackException(-100))
            } else {
                FutureUtils.transform(b.load(p0, e0, i) as ListenableFuture<*>, ButtonCallbackLambda(p0, e0, c, 0))
            }
            }
            else -> {
            val b = first as MediaSourceWrapper
            val c = second as DropdownSelectLambda
            if (p0.isReleased) {
                com.google.common.util.concurrent.O_2.d(PlaybackException(-100))
            } else {
                FutureUtils.transform(b.load(p0, e0, i) as ListenableFuture<*>, ButtonCallbackLambda(p0, e0, c, 1))
            }
            }
        }
    }
    /**
     * Kind 22 builds video track infos; any other kind builds one text track info per track.
     */
    override fun buildTrackInfos(i: Int, a0: FormatGroup, support: IntArray): ArrayReadOnlyList {
        return when (kind) {
            22 -> {
            val b = first as SelectionParameters
            // One value is taken from the captured array for this group index i and shared by
            // every track built below.
            val i1 = (second as IntArray)[i]
            val i2 = b.viewportWidth
            val j = b.viewportHeight
            val k = b.viewportOrientationMayChange
            // Smallest pixel count among formats that nearly fill the viewport
            var i3 = Int.MAX_VALUE
            // When either viewport dimension is Int.MAX_VALUE the search is skipped and i3 stays
            // at Int.MAX_VALUE, so every track is later marked.
            if (i2 != Int.MAX_VALUE && j != Int.MAX_VALUE) {
                for (i5 in 0 until a0.length) {
                    val format = a0.formats[i5]
                    val q1 = format.width
                    val r = format.height
                    if (q1 > 0 && r > 0) {
                        val i6: Int
                        val i7: Int
                        // When the orientation may change and the format's landscape or portrait
                        // shape differs from the viewport's, the viewport is swapped: i7 becomes
                        // its height and i6 its width; otherwise i7 is the width and i6 the
                        // height.
                        if (k && (q1 > r) != (i2 > j)) {
                            i6 = i2
                            i7 = j
                        } else {
                            i7 = i2
                            i6 = j
                        }
                        // The cross products compare aspect ratios without division, and the
                        // larger side gives the largest box of the format's shape that fits the
                        // viewport. For example, a 1920x1080 format in a 1280x720 viewport gives
                        // 1382400 on both sides, so the point is (1280, ceil(1382400/1920)) =
                        // (1280, 720).
                        val i8 = q1 * i6
                        val i10 = r * i7
                        val point = if (i8 >= i10) {
                            Point(i7, NumberUtil.ceilDivide(i10, q1))
                        } else {
                            Point(NumberUtil.ceilDivide(i8, r), i6)
                        }
                        val q2 = format.width
                        val i11 = q2 * r
                        // A format counts as filling the viewport when both sides reach at least
                        // 98% of the fitted box; for (1280, 720) the limits are 1254 and 705. The
                        // smallest pixel count among such formats is kept.
                        if (q2 >= (point.x * 0.98f).toInt() && r >= (point.y * 0.98f).toInt() && i11 < i3) {
                            i3 = i11
                        }
                    }
                }
            }
            val builder = ReadOnlyList.builder()
            for (i5 in 0 until a0.length) {
                val format = a0.formats[i5]
                val q1 = format.width
                // The pixel count is -1 when either dimension is unknown.
                val i6 = if (q1 != -1 && format.height != -1) q1 * format.height else -1
                // A track is marked when no format fills the viewport, or when its known pixel
                // count is no larger than the smallest filling one. With i3 = 921600, a 640x360
                // track is marked, while 1920x1080 and tracks of unknown size are not.
                val z = i3 == Int.MAX_VALUE || i6 != -1 && i6 <= i3
                builder.add(VideoTrackInfo(i, a0, i5, b, support[i5], i1, z))
            }
            builder.build()
            }
            else -> {
            // Text tracks are not filtered; each one gets the same nullable string from second.
            val b = first as SelectionParameters
            val c = second as String?
            val builder = ReadOnlyList.builder()
            for (i1 in 0 until a0.length) {
                builder.add(TextTrackInfo(i, a0, i1, b, support[i1], c))
            }
            builder.build()
            }
        }
    }
    /**
     * Kinds 9, 10 and 11 act on the OmidConfig passed in; any other kind reports a ready extractor
     * to the source listener.
     */
    override fun accept(o: Any?) {
        when (kind) {
            9 -> {
            val b = first as ListenerState
            var c = second as PlaybackState
            val c1 = o as OmidConfig
            val s = c.tracks
            // With no track selections the state is passed on unchanged; otherwise it is rebuilt
            // with each selection checked against the player's groups.
            if (!s.isEmpty()) {
                val n = c.sessionBuilder().toBuilder()
                val iterator = s.values().iterator()
                while (iterator.hasNext()) {
                    val k = iterator.next() as TrackSelection
                    val group = k.group
                    val j = b.playerInfo.trackGroups[group.id]
                    // A selection moves to the player's group with the same id only when both
                    // groups have the same length, so its track indices stay in range; otherwise
                    // the selection is kept as it was.
                    if (j != null && k.group.length == j.length) {
                        n.add(TrackSelection(j, k.trackIndices))
                    } else {
                        n.add(k)
                    }
                }
                c = n.build()
            }
            c1.setState(c)
            }
            10 -> {
            val b = first as ListenerState
            val c = second as PlayerCommand
            val c1 = o as OmidConfig
            val p = b.source.get()
            // Kind 10 dispatches the command only while the source is still present and not
            // released; otherwise it does nothing.
            if (p != null) {
                if (!p.isReleased) {
                    p.dispatch(c, false)
                }
            }
            }
            11 -> {
            val b = first as ListenerState
            val c = second as Surface?
            val c1 = o as OmidConfig
            // The !! throws NullPointerException when the source is gone, before any surface state
            // changes.
            b.source.get()!!
            // A null surface clears both the config's surface and the stored holder; otherwise one
            // new holder is stored and also handed to the config, so both refer to the same
            // object.
            if (c == null) {
                c1.setVideoSurface(null)
                b.surfaceHolder = null
            } else {
                val holder = SurfaceHolder(c)
                b.surfaceHolder = holder
                c1.setVideoSurface(holder)
            }
            }
            else -> {
            val b = first as DataHolder
            val c = second as ExtractorOutput
            (o as MediaSourceListener).onExtractorReady(b.windowIndex, b.periodId as PeriodId, c)
            }
        }
    }
    @Throws(RemoteException::class)
    override fun notifyController(binder: ControllerBinder, i: Int) {
        // Every branch passes the controller stub from first and the unchanged int i to the
        // binder.
        when (kind) {
            0 -> {
            val b = first as SessionCallbackHolder
            val c = second as PlaybackState
            binder.onPlaybackStateChanged(b.controllerStub, i, c.toBundle())
            }
            1 -> {
            val b = first as SessionCallbackHolder
            val c = second as VideoSize
            val c2 = b.controllerStub
            // For kind 1 the bundle is built here, holding only the width and height floats.
            val bundle = Bundle()
            bundle.putFloat(VideoSize.KEY_WIDTH, c.width)
            bundle.putFloat(VideoSize.KEY_HEIGHT, c.height)
            binder.onVideoSizeChanged(c2, i, bundle)
            }
            2 -> {
            val b = first as SessionCallbackHolder
            val c = second as DeviceInfo
            binder.onDeviceInfoChanged(b.controllerStub, i, c.toBundle())
            }
            else -> {
            val b = first as SessionCallbackHolder
            val c = second as Surface?
            binder.onVideoSurfaceChanged(b.controllerStub, i, c)
            }
        }
    }
    /**
     * Kind 5 hands the whole update to applyDelta; any other kind applies new session state and
     * playlist metadata.
     */
    override fun updateState(n: SessionCallbackHolder) {
        when (kind) {
            5 -> {
            val b = first as ReferenceFactory
            val c = second as SessionDelta
            n.applyDelta(b, c)
            }
            else -> {
            val b = first as SessionState
            val c = second as MediaMetadata
            val listeners = n.listeners
            // Nothing happens until the holder is prepared, or when both values equal the stored
            // ones.
            if (n.isPrepared) {
                val equals = n.playlistMetadata == c
                val equals1 = n.sessionState == b
                if (!equals || !equals1) {
                    n.sessionState = b
                    val z1: Boolean
                    if (!equals) {
                        n.playlistMetadata = c
                        // Combined metadata is resolved again from the new playlist metadata and
                        // the fallback, and it counts as changed only if the resolved value
                        // differs.
                        val y = n.combinedMetadata
                        n.combinedMetadata = SessionCallbackHolder.resolveMetadata(c, n.fallbackMetadata)
                        z1 = n.combinedMetadata != y
                    } else {
                        z1 = false
                    }
                    val z2: Boolean
                    val z3: Boolean
                    // Track infos are recomputed only when the session state or the combined
                    // metadata changed; z2 and z3 record whether each list actually differs from
                    // before.
                    if (equals1 && !z1) {
                        z2 = false
                        z3 = false
                    } else {
                        val t = n.trackInfos
                        val u = n.selectedTrackInfos
                        n.trackInfos = SessionCallbackHolder.selectTracks(n.timeline, n.tracks, b, n.combinedMetadata, n.options)
                        n.selectedTrackInfos = SessionCallbackHolder.updateTracks(n.trackInfos, n.tracks, n.options, b, n.combinedMetadata)
                        val y2 = n.trackInfos
                        z2 = y2 != t
                        z3 = n.selectedTrackInfos != u
                    }
                    if (z1) {
                        // Event 13 is sent only when the combined metadata changed.
                        n.dispatcher.sendEvent(13, ListenerEvent(n, 1))
                    }
                    if (!equals1) {
                        com.facebook.imagepipeline.nativecode.c_2.D(Looper.myLooper() == listeners.handler.looper)
                        val focusManager = listeners.focusManager
                        // A changed session state makes the focus manager apply its current state
                        // again, with false as the flag.
                        focusManager.controller.applyState(focusManager.state, false)
                    }
                    if (z3) {
                        com.facebook.imagepipeline.nativecode.c_2.D(Looper.myLooper() == listeners.handler.looper)
                    }
                    if (z2) {
                        com.facebook.imagepipeline.nativecode.c_2.D(Looper.myLooper() == listeners.handler.looper)
                        // Focus is requested again only when the full track info list changed.
                        listeners.focusManager.requestFocus()
                    }
                }
            }
            }
        }
    }
    /**
     * The trace section is named by first; the finally block ends it even when create throws,
     * keeping begin and end paired.
     */
    override fun create(t: ComponentContainer) : Any? {
        val b = first as String
        val c = second as TraceContext
        return try {
            Trace.beginSection(b)
            val registrar = c.registrar
            registrar.create(t)
        } finally {
            Trace.endSection()
        }
    }
    /**
     * The result is always a one-element array: an adapter around the sniffer's extractor when the
     * sniffer supports the item, otherwise a fallback extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        val b = first as ExtractorFactory
        val c = second as MediaItemLoader
        val sniffer = b.sniffer
        val supports = sniffer.supports(c)
        return arrayOf(if (supports) ExtractorAdapter(sniffer.create(c), null) else FallbackExtractor(c))
    }
    override fun invoke(o: Any?) {
        val b = first as MediaItemTransition
        val c = second as Int
        (o as ListenerCallback).onMediaItemTransition(b, c)
    }
    override fun onConsentInfoUpdateSuccess() {
        ReactNativeGoogleMobileAdsConsentModule.g(first as ReactNativeGoogleMobileAdsConsentModule, second as Promise)
    }
    /**
     * The ad is recorded on the holder and given its listeners before the callback is told it
     * loaded. Video lifecycle callbacks are attached only when both the media content and its
     * video controller exist.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val b1 = first as io.invertase.googlemobileads.x_2
        val c = second as NativeAdCallback
        b1.b = nativeAd

        nativeAd.mediaContent?.videoController?.let {
            it.setVideoLifecycleCallbacks(b1.d)
        }

        nativeAd.setOnPaidEventListener(com.google.firebase.storage.n(b1, 25))

        c.onNativeAdLoaded(nativeAd)
    }
    override fun onPaidEvent(adValue: AdValue) {
        val b = first as ReactNativeGoogleMobileAdsFullScreenAdModule
        val c = second as io.invertase.googlemobileads.m
        val map = Arguments.createMap().apply {
            // Micros are converted to currency units, so 1500000 becomes 1.5.
            putDouble("value", adValue.valueMicros * 1e-6)
            putDouble("precision", adValue.precisionType.toDouble())
            putString("currency", adValue.currencyCode)
        }
        b.sendAdEvent("paid", c.a, c.b, null, map)
    }
    /**
     * Both enabled modes start a frame timings observer, but only when frame recording is on; the
     * flag z is passed to the observer.
     */
    override fun onStateChanged(state: TracingState, z: Boolean) {
        val b = first as ReactHostImpl
        val c = second as ReactHostInspectorTarget
        when (state) {
            TracingState.ENABLED_IN_BACKGROUND_MODE, TracingState.ENABLED_IN_CDP_MODE -> {
                if (InspectorFlags.getFrameRecordingEnabled()) {
                    val u = FrameTimingsObserver(z, com.ironsource.sdk.controller.x_2(c, 9))
                    u.setCurrentWindow(b.c()?.window)
                    u.start()
                    b.u = u
                }
            }
            TracingState.DISABLED -> {
                // The safe call makes disabling a no-op when no observer is running.
                b.u?.stop()
                b.u = null
            }
        }
    }
}
