package core

import ads.FullscreenAd
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.ads.AdContainerListener
import app.ads.AdEventType
import app.ads.AdFormat
import app.ads.AdSessionController
import app.ads.ClickPreference
import app.ads.EndpointRepository
import app.ads.NetworkRequest
import app.ads.RedirectCoroutine
import app.ads.RewardController
import app.ads.RewardTimerCoroutine
import com.chartboost.sdk.view.CBImpressionActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One showing of a loaded ad in [CBImpressionActivity]: on display the impression is tracked
 * (the VAST impression URLs and impression events sent to the server) and, for a rewarded ad,
 * the reward timer runs ([RewardTimerCoroutine], granted once); clicks go to the CLICK endpoint
 * and through the redirector.
 */
class AdShowSession(private val core: CoreComponent, val ad: FullscreenAd, private val format: AdFormat) :
    AdSessionController, RewardController, AdContainerListener, CBImpressionActivity.DisplayListener {
    private val main = Handler(Looper.getMainLooper())
    private var rewardJob: Job? = null
    private var shownAt = 0L

    @Volatile
    var displayed = false
        private set

    override var isRewardGranted = false
    override val rewardController: RewardController get() = this
    override val adContainerListener: AdContainerListener get() = this

    fun show(context: Context) {
        CBImpressionActivity.displayListener = this
        context.startActivity(Intent(context, CBImpressionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onDisplay(activity: Activity) {
        activity.setContentView(FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) })
        displayed = true
        shownAt = System.currentTimeMillis()
        ad.callback.onAdShown(ad, null)
        val loaded = ad.loaded ?: return
        val urls = loaded.vast.ads.flatMap { it.impressions } +
            (loaded.vast.aggregatedTrackingEvents + loaded.vast.ads.flatMap { it.linear?.trackingEvents ?: emptyList() })
                .filter { it.event == "impression" || it.event == "creativeView" }.map { it.url }
        core.scope.launch {
            urls.forEach { core.networkService.execute(NetworkRequest(it)) }
            main.post { ad.callback.onImpressionRecorded(ad) }
        }
        if (format == AdFormat.REWARDED) start(AdEventType.TIMER, false)
    }

    override fun onClose(activity: Activity) {
        cancelRewardTimer()
        displayed = false
        ad.callback.onAdDismissed(ad)
    }

    /** Sends the click and opens its destination; false (nothing sent) before the ad is displayed. */
    fun click(): Boolean {
        if (!displayed) return false
        val loaded = ad.loaded ?: return false
        val linear = loaded.vast.ads.firstNotNullOfOrNull { it.linear }
        val destination = linear?.videoClicks?.clickThrough ?: ""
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
        rewardJob = core.scope.launch { RewardTimerCoroutine(delayMs, this@AdShowSession, 1).run(this) }
    }

    override fun cancelRewardTimer() {
        rewardJob?.cancel()
        rewardJob = null
    }

    override fun onTimeoutFired(rewarded: Boolean) {}

    override fun onAdRewarded() {
        main.post { ad.callback.onRewardEarned(ad) }
    }
}
