package core

import ads.FullscreenAd
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import app.ads.AdContainerListener
import app.ads.AdEventType
import app.ads.AdFormat
import app.ads.AdSessionController
import app.ads.AdType
import app.ads.AdViewCallback
import app.ads.AdViewController
import app.ads.AdvertisingIdResult
import app.ads.AppRequestSender
import app.ads.ClickListener
import app.ads.ClientCommand
import app.ads.Dimensions
import app.ads.FirstQuartileEvent
import app.ads.EventReporter
import app.ads.Identity
import app.ads.ImpressionThunk
import app.ads.ImpressionEvent
import app.ads.MediaType
import app.ads.NativeBridgeCommand
import app.ads.Quartile
import app.ads.TrackingEventDispatcher
import app.ads.TrackingEventName
import app.ads.TrackingStatus
import app.ads.UiPoster
import app.ads.VastTrackingParams
import app.ads.VideoAdView
import app.ads.ProgressTracker
import app.ads.VideoPlayerController
import app.ads.VideoPlayerListener
import app.ads.VideoProgress
import app.ads.ClickPreference
import app.ads.EndpointRepository
import app.ads.NetworkRequest
import app.ads.RedirectCoroutine
import app.ads.RewardController
import app.ads.RewardTimerCoroutine
import app.ads.SkipControlsLayout
import app.ads.SkipState
import app.ads.ViewabilityTrackerImpl
import com.chartboost.sdk.view.CBImpressionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One showing of a loaded ad in [CBImpressionActivity]: on display the impression is tracked
 * (the VAST impression URLs and impression events sent to the server) and, for a rewarded ad,
 * the reward timer runs ([RewardTimerCoroutine], granted once); clicks (the creative's too) go to
 * the CLICK endpoint and through the redirector; the skip and close controls sit over the creative.
 */
class AdShowSession(private val core: CoreComponent, val ad: FullscreenAd, private val format: AdFormat) :
    AdSessionController, RewardController, AdContainerListener, CBImpressionActivity.DisplayListener,
    AppRequestSender, TrackingEventDispatcher, VideoPlayerListener, VideoProgress {
    private val main = Handler(Looper.getMainLooper())
    private var rewardJob: Job? = null
    private var shownAt = 0L
    private var player: VideoPlayerController? = null
    private var progress: ProgressTracker? = null
    private var controls: SkipControlsLayout? = null
    private var skipOffsetMs: Long? = null

    @Volatile
    var displayed = false
        private set

    override var isRewardGranted = false
    override val rewardController: RewardController get() = this
    override val adContainerListener: AdContainerListener get() = this

    override val thunk: ImpressionThunk? = null
    override val adType: AdType get() = if (format == AdFormat.REWARDED) AdType.Rewarded else AdType.Interstitial
    override val clickListener = ClickListener { click() }
    override val eventReporter: EventReporter? = null
    override fun sendEvent(event: TrackingEventName, message: String) = core.eventTracker.logEvent("${event.name} $message", ad.location ?: "")

    /** The VAST events whose tracking URLs were sent (each once), and the params the VAST commands report through. */
    private val tracked = java.util.Collections.synchronizedSet(HashSet<String>())
    private var params: VastTrackingParams? = null

    fun show(context: Context) {
        CBImpressionActivity.displayListener = this
        context.startActivity(Intent(context, CBImpressionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onDisplay(activity: Activity) {
        // The video plays on a surface on black under the creative's web view (the cached template, if any).
        val template = ad.loaded?.bid?.ext?.template?.takeIf { it.isNotEmpty() }?.let { core.fileCache.cacheFile(java.net.URL(it)) }
        val callback = object : AdViewCallback { override val controller = AdViewController(UiPoster()) {} }
        val surface = SurfaceView(activity)
        // The creative's commands: a click or open (its "url", else the VAST click-through) and a close.
        val bridge = NativeBridgeCommand { command, args ->
            main.post {
                when (command) {
                    "click", "open" -> click(args?.let { runCatching { JSONObject(it).optString("url") }.getOrNull() })
                    "close" -> close(activity)
                }
            }
        }
        val view = VideoAdView(activity, template?.takeIf { it.exists() }?.readText() ?: "", callback, this, bridge, null, surface, core.eventTracker) { WebView(it) }
        controls = SkipControlsLayout(activity, "Timer", "Close", "Skip", { close(activity) }, ::skip)
        val margin = Dimensions.dpToPx(16)
        view.addView(controls, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.ALIGN_PARENT_END); setMargins(margin, margin, margin, margin) })
        activity.setContentView(view.apply { setBackgroundColor(Color.BLACK) })
        displayed = true
        shownAt = System.currentTimeMillis()
        ad.callback.onAdShown(ad, null)
        val loaded = ad.loaded ?: return
        val urls = loaded.vast.ads.flatMap { it.impressions } + trackingUrls("impression", "creativeView")
        core.scope.launch {
            urls.forEach { core.networkService.execute(NetworkRequest(it)) }
            main.post { ad.callback.onImpressionRecorded(ad) }
        }
        // Open Measurement: the session starts, is loaded with the skip offset and sees the impression.
        val linear = loaded.vast.ads.firstNotNullOfOrNull { it.linear }
        val skipOffset = linear?.skipOffset?.let(::seconds)
        skipOffsetMs = skipOffset?.let { it * 1000L }
        core.omImpressionTracker.startAndLoadSession(MediaType.VIDEO, view.webView, skipOffset, emptyList<Any>())
        params = VastTrackingParams(ViewabilityTrackerImpl(), null, activity, core.omidManager, Identity(AdvertisingIdResult(TrackingStatus.TRACKING_UNKNOWN, null), ""), eventListener = this)
        ImpressionEvent.IMPRESSION.execute(params!!)
        // The cached video plays on the surface; its progress is polled once it is prepared.
        linear?.mediaFiles?.firstOrNull()?.name?.let { core.fileCache.cacheFile(java.net.URL(it)) }?.takeIf { it.exists() }?.let { video ->
            player = VideoPlayerController(surface, this).apply { play(video.path) { durationMs.let { onVideoProgress(it, it) }; releasePlayer() } }
        }
        updateControls(0)
        if (format == AdFormat.REWARDED) start(AdEventType.TIMER, false)
    }

    override fun onClose(activity: Activity) {
        if (!displayed) return
        cancelRewardTimer()
        releasePlayer()
        core.omImpressionTracker.activeTracker?.stop()
        displayed = false
        ad.callback.onAdDismissed(ad)
    }

    /** Closes the ad as leaving its activity does. */
    private fun close(activity: Activity) {
        activity.finish()
        onClose(activity)
    }

    /** The skip button: the video stops, its "skip" tracking URLs are sent and the VAST skip command runs. */
    private fun skip() {
        releasePlayer()
        track("skip")
        params?.let { SkipState.execute(it) }
    }

    /** The skip button once the skip offset has passed while the video plays; the close button while none plays. */
    private fun updateControls(positionMs: Long) {
        val playing = player?.mediaPlayer != null
        controls?.skipButton?.visibility = if (playing && skipOffsetMs?.let { positionMs >= it } == true) View.VISIBLE else View.GONE
        controls?.closeButton?.visibility = if (playing) View.GONE else View.VISIBLE
    }

    /** Sends the click and opens its destination ([url], else the VAST click-through); false (nothing sent) before the ad is displayed. */
    fun click(url: String? = null): Boolean {
        if (!displayed) return false
        val loaded = ad.loaded ?: return false
        val linear = loaded.vast.ads.firstNotNullOfOrNull { it.linear }
        val destination = url?.takeIf { it.isNotEmpty() } ?: linear?.videoClicks?.clickThrough ?: ""
        val seconds = (System.currentTimeMillis() - shownAt) / 1000.0
        val body = JSONObject()
            .put("ad_id", loaded.bid.ext.adId)
            .put("to", destination)
            .put("cgn", loaded.bid.ext.cgn)
            .put("creative", loaded.bid.crid)
            .put("location", ad.location ?: "")
            .put("total_time", seconds)
            .put("playback_time", seconds)
            .put("retarget_reinstall", false)
        core.scope.launch {
            core.networkService.execute(NetworkRequest(core.endpointRepository.url(EndpointRepository.Endpoint.CLICK), body))
            linear?.videoClicks?.clickTracking?.forEach { core.networkService.execute(NetworkRequest(it)) }
            if (destination.isNotEmpty()) {
                RedirectCoroutine().redirect(core.redirector, destination, null, ClickPreference.CLICK_PREFERENCE_NATIVE, true)
            }
        }
        ad.callback.onAdClicked(ad)
        return true
    }

    override fun isRunning(): Boolean = rewardJob?.isActive == true

    /** Starts the reward timer: the reward comes after the video's duration (or the config's delay). */
    override fun start(eventType: AdEventType, restart: Boolean) {
        if (isRunning() && !restart) return
        rewardJob?.cancel()
        val delayMs = core.sdkConfig().get()?.rewardDelayMs ?: 0L
        // On the main thread's clock, as the ad's other timers.
        rewardJob = core.scope.launch(Dispatchers.Main) { RewardTimerCoroutine(delayMs, this@AdShowSession, 1).run(this) }
    }

    override fun cancelRewardTimer() {
        rewardJob?.cancel()
        rewardJob = null
    }

    override fun onTimeoutFired(rewarded: Boolean) {}

    override fun onAdRewarded() {
        main.post { ad.callback.onRewardEarned(ad) }
    }

    /** Polls the prepared video's progress on the tracker's (main) dispatcher. */
    override fun onVideoPrepared(durationMs: Int) {
        progress = ProgressTracker(player, this).apply {
            job = core.scope.launch(dispatcher) { while (true) { host?.let { videoProgress.onVideoProgress(it.currentPositionMs, it.durationMs) }; delay(250) } }
        }
    }

    private fun releasePlayer() {
        progress?.job?.cancel()
        player?.release()
        updateControls(0)
    }

    /** The player's progress: VAST start, quartiles and complete tracked once each, and told to OM. */
    override fun onVideoProgress(positionMs: Long, durationMs: Long) {
        val om = core.omImpressionTracker
        val reached = if (durationMs > 0) positionMs.toFloat() / durationMs else 0f
        updateControls(positionMs)
        if (track("start")) om.notifyVideoStarted(durationMs / 1000f, 1f)
        if (reached >= 0.25f) params?.let { FirstQuartileEvent.FIRST_QUARTILE.execute(it) }
        if (reached >= 0.5f && track("midpoint")) om.onVideoProgress(Quartile.MIDPOINT)
        if (reached >= 0.75f && track("thirdQuartile")) om.onVideoProgress(Quartile.THIRD_QUARTILE)
        if (reached >= 1f && track("complete")) om.onVideoComplete()
    }

    /** A VAST command from the player (impression, first quartile): OM is told it once. */
    override fun onEvent(command: ClientCommand) {
        val om = core.omImpressionTracker
        when (command) {
            is ImpressionEvent -> if (tracked.add(command.name)) om.activeTracker?.takeIf { it.enabled }?.session?.adEvents?.impressionOccurred()
            is FirstQuartileEvent -> if (track(command.name)) om.onVideoProgress(Quartile.FIRST_QUARTILE)
        }
    }

    /** Sends the tracking URLs for [event] the first time; false after that. */
    private fun track(event: String): Boolean {
        if (!tracked.add(event)) return false
        val urls = trackingUrls(event)
        core.scope.launch { urls.forEach { core.networkService.execute(NetworkRequest(it)) } }
        return true
    }

    /** The tracking URLs of [events]: the wrappers' (aggregated while parsing) and the linear creatives'. */
    private fun trackingUrls(vararg events: String): List<String> {
        val vast = ad.loaded?.vast ?: return emptyList()
        return (vast.aggregatedTrackingEvents + vast.ads.flatMap { it.linear?.trackingEvents ?: emptyList() })
            .filter { it.event in events }.map { it.url }
    }

    /** A VAST time ("HH:MM:SS" or "HH:MM:SS.mmm") in whole seconds; null when it is a percentage or unreadable. */
    private fun seconds(time: String): Int? =
        time.split(":").takeIf { it.size == 3 }?.let { (h, m, s) -> h.toIntOrNull()?.let { it * 3600 + (m.toIntOrNull() ?: 0) * 60 + (s.toDoubleOrNull()?.toInt() ?: 0) } }
}
