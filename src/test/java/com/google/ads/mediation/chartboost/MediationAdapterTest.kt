/*
 * Plays the part of Google Mobile Ads against the mediation adapter. It loads ads with Google's
 * configuration and callback types, shows them by starting the SDK's impression activity, and
 * clicks or closes them. A MockWebServer answers config, bid, video and tracking requests, and
 * every request and callback is recorded for the assertions. start must run first: it points the
 * SDK at the server through application metadata and resets static state. Further tests check a
 * paid event reaching JavaScript and a native ad bridge reporting an impression and a click.
 */
package com.google.ads.mediation.chartboost

import ads.RewardedAdSession
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.ads.EndpointRepository
import app.ads.WebViewHostBase
import app.bridge2.ObjectAdapter
import app.dispatch9.ActionHandler
import com.aitomochatapp.Launch
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.view.CBImpressionActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import core.DependencyContainer
import mediation.NativeAdBridge
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.AdSdk

/** The test plays Google Mobile Ads: it loads and shows Chartboost ads through the mediation adapter. */
@RunWith(RobolectricTestRunner::class)
class MediationAdapterTest {
    private val server = MockWebServer()
    /**
     * Written from the server's thread and read from the test thread, hence the copy-on-write
     * lists.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val events = CopyOnWriteArrayList<String>()
    private lateinit var app: Application

    /**
     * A minimal VAST document whose impression, click-through, click-tracking and media URLs all
     * point back at the mock server, so each fetch shows up in requests.
     */
    private fun vast(url: String) = """<VAST version="4.1"><Ad id="ad1"><InLine><AdSystem>Test</AdSystem>
        <Impression>$url/track/impression</Impression><Creatives><Creative id="c1"><Linear><Duration>00:00:15</Duration>
        <VideoClicks><ClickThrough>$url/landing</ClickThrough><ClickTracking>$url/track/click</ClickTracking></VideoClicks>
        <MediaFiles><MediaFile type="video/mp4">$url/video.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"""

    @Before
    fun start() {
        // The trailing slash is trimmed so that url + "/path" yields single slashes.
        val url = server.url("").toString().trimEnd('/')
        // Records each request, then answers it. The config sets rewardDelayMs to 50, and both bid
        // endpoints return one bid carrying the VAST as its adm. Every other path, tracking and
        // click calls included, gets an empty 200.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return when (request.path) {
                    "/api/config" -> MockResponse().setBody(JSONObject().put("response", JSONObject().put("rewardDelayMs", 50)).toString())
                    "/interstitial/get", "/reward/get" -> MockResponse().setBody(
                        JSONObject().put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(
                            JSONObject().put("id", "b1").put("crid", "cr1").put("adm", vast(url))
                                .put("ext", JSONObject().put("adId", "ad1").put("cgn", "cgn1")),
                        )))).toString(),
                    )
                    "/video.mp4" -> MockResponse().setBody("video")
                    else -> MockResponse()
                }
            }
        }
        app = Launch.start().get().application
        // The server URL is set as manifest metadata before DependencyContainer is initialized.
        app.applicationInfo.metaData = Bundle().apply { putString(EndpointRepository.SERVER_URL_KEY, url) }
        // Static state is reset before initializing, since earlier tests in the same process may
        // have set it.
        AdSdk.started = false
        f_2.d = null
        DependencyContainer.instance.initialize(app)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Fails with the events seen so far after ten seconds of wall time. Otherwise each pass moves
     * the clock 10 ms and sleeps 10 ms.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; events: $events" }
            // Robolectric's clock only moves when the test moves it: timers (the reward's) need it.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The server parameters a mediation configuration carries: app id, signature and the location
     * under the adapter's LOCATION key.
     */
    private fun parameters(location: String) = Bundle().apply {
        putString("appId", "app1")
        putString("appSignature", "sig1")
        putString(ChartboostMediationAdapter.LOCATION, location)
    }

    /**
     * Records each callback as a string in events and ignores the video and reward callbacks. The
     * class is open so the rewarded test can forward the reward.
     */
    private open inner class Shown : MediationRewardedAdCallback, MediationInterstitialAdCallback, MediationNativeAdCallback {
        override fun onAdOpened() { events.add("opened") }
        override fun onAdClosed() { events.add("closed") }
        override fun reportAdImpression() { events.add("impression") }
        override fun reportAdClicked() { events.add("clicked") }
        override fun onAdFailedToShow(error: AdError) { events.add("failedToShow") }
        override fun onVideoStart() {}
        override fun onVideoComplete() {}
        override fun onUserEarnedReward(rewardItem: RewardItem) {}
        override fun onVideoPlay() {}
        override fun onVideoPause() {}
        override fun onVideoMute() {}
        override fun onVideoUnmute() {}
    }

    /**
     * Returns the loaded ad, or null once a failure event is recorded. onSuccess hands back a
     * Shown so that later show callbacks are recorded.
     */
    private fun loadInterstitial(location: String): MediationInterstitialAd? {
        var loaded: MediationInterstitialAd? = null
        ChartboostMediationAdapter().loadInterstitialAd(
            MediationInterstitialAdConfiguration(app, parameters(location)),
            object : MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> {
                override fun onSuccess(ad: MediationInterstitialAd): MediationInterstitialAdCallback {
                    loaded = ad
                    events.add("loaded")
                    return Shown()
                }

                override fun onFailure(error: AdError) {
                    events.add("failed ${error.code} ${error.message}")
                }
            },
        )
        await { loaded != null || events.any { it.startsWith("failed") } }
        return loaded
    }

    /**
     * Keeps started intents across calls, because nextStartedActivity removes each intent it
     * returns.
     */
    private val intents = ArrayList<Intent>()

    /** The activities started so far. */
    private fun started(): List<Intent> {
        // generateSequence stops at the first null, which drains every intent started since the
        // last call.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { intents.add(it) }
        return intents
    }

    /** Google Mobile Ads shows the ad: the SDK opens its activity, which the test brings up. */
    private fun display(show: () -> Unit): CBImpressionActivity {
        show()
        // The impression activity's intent is removed so that a later display cannot pick it
        // again; first throws if none was started.
        val intent: Intent = started().first { it.component?.className == CBImpressionActivity::class.java.name }.also { intents.remove(it) }
        // setup runs the activity through create, start and resume and makes it visible, as the
        // system would after startActivity.
        return Robolectric.buildActivity(CBImpressionActivity::class.java, intent).setup().get()
    }

    @Test
    fun loadsShowsAndClicksThroughTheAdapter() {
        val first = loadInterstitial("main")!!
        val second = loadInterstitial("main")!!
        // Two loads fetch the config only once.
        assertEquals(1, requests.count { it.path == "/api/config" })

        // Clicking an ad that has not been shown returns false.
        assertFalse((second as ChartboostInterstitialAd).a!!.click())
        display { first.showAd(app) }
        await { "impression" in events }
        assertTrue(events.containsAll(listOf("opened", "impression")))
        assertTrue(requests.any { it.path == "/track/impression" })
        // Showing alone records the impression but sends no click request.
        assertFalse(requests.any { it.path == "/api/click" })

        assertTrue((first as ChartboostInterstitialAd).a!!.click())
        await { requests.any { it.path == "/api/click" } }
        // The click body is JSON that names the ad, the landing URL from the VAST click-through,
        // and the location given at load.
        val click = JSONObject(requests.first { it.path == "/api/click" }.body.readUtf8())
        assertEquals("ad1", click.getString("ad_id"))
        assertEquals(server.url("/landing").toString(), click.getString("to"))
        assertEquals("main", click.getString("location"))
        assertTrue("clicked" in events)
        // The click then opens the landing page with an ACTION_VIEW intent.
        await { started().any { it.action == Intent.ACTION_VIEW && it.dataString == server.url("/landing").toString() } }
    }

    @Test
    fun creativeClickAndCloseReachGoogleMobileAds() {
        val ad = loadInterstitial("main")!!
        val activity = display { ad.showAd(app) }
        await { "impression" in events }
        // The creative's JS calls CBNative.nativeFunctionCall (Robolectric's WebView runs no JS); no URL of its own: the click-through.
        val bridge = (activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebViewHostBase).commandBridge
        bridge.nativeFunctionCall("click", null)
        await { started().any { it.action == Intent.ACTION_VIEW && it.dataString == server.url("/landing").toString() } }
        // Exactly one click request and one tracking request, so the bridge click is not reported
        // twice.
        assertEquals(1, requests.count { it.path == "/api/click" })
        assertEquals(1, requests.count { it.path == "/track/click" })
        assertTrue("clicked" in events)
        bridge.nativeFunctionCall("close", null)
        await { "closed" in events }
        // Closing from the creative finishes the impression activity after closed is reported.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardReachesTheAppListenerOnce() {
        val rewards = CopyOnWriteArrayList<String>()
        // The app's listener is reached only through ObjectAdapter and RewardedAdSession, and each
        // reward adds one entry to rewards.
        val appListener: OnUserEarnedRewardListener = ObjectAdapter(RewardedAdSession(object : RewardedAdSession.RewardCallback {
            override fun onUserEarnedReward() { rewards.add("reward") }
        }))
        var rewarded: MediationRewardedAd? = null
        ChartboostMediationAdapter().loadRewardedAd(
            MediationRewardedAdConfiguration(app, parameters("bonus")),
            object : MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> {
                override fun onSuccess(ad: MediationRewardedAd): MediationRewardedAdCallback {
                    rewarded = ad
                    return object : Shown() {
                        /**
                         * Forwards the adapter's reward to the app listener.
                         */
                        override fun onUserEarnedReward(rewardItem: RewardItem) = appListener.onUserEarnedReward(rewardItem)
                    }
                }

                override fun onFailure(error: AdError) { events.add("failed ${error.code}") }
            },
        )
        // Any event here can only be a failure, because nothing has been shown yet.
        await { rewarded != null || events.isNotEmpty() }
        display { rewarded!!.showAd(app) }
        await { rewards.isNotEmpty() }
        // After the first reward, the test clock moves 500 ms, ten times the configured 50 ms
        // delay, followed by real time and an idle. This gives a second delivery every chance to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("reward"), rewards)
    }

    @Test
    fun interstitialWithEmptyLocationFails() {
        loadInterstitial("")
        // The list must hold exactly this entry, code 103 with its message, and no loaded event.
        assertEquals(listOf("failed 103 Missing or invalid location."), events)
    }

    @Test
    fun paidEventReachesJsInCurrencyUnits() {
        val activity = Launch.start().get()
        val host = (activity.application as com.aitomochatapp.MainApplication).reactHostLazy.value as com.facebook.react.runtime.ReactHostImpl
        val reactContext = host.currentReactContext as com.facebook.react.bridge.ReactApplicationContext
        val module = io.invertase.googlemobileads.ReactNativeGoogleMobileAdsFullScreenAdModule(reactContext, "google_mobile_ads_interstitial_event")
        // AdValue takes precision type 1, the currency and a value in micros.
        ActionHandler(0, module, io.invertase.googlemobileads.m(3, "unit-1"))
            .onPaidEvent(com.google.android.gms.ads.AdValue(1, "USD", 1_500_000))
        val (name, event) = reactContext.emittedEvents.last()
        assertEquals("google_mobile_ads_interstitial_event", name)
        val map = event as com.facebook.react.bridge.ReadableMap
        assertEquals("paid", map.getString("type"))
        val data = map.getMap("data")!!
        // 1,500,000 micros / 1,000,000 gives 1.5 currency units.
        assertEquals(1.5, data.getDouble("value"), 1e-9)
        // Precision type 1 arrives unchanged as 1.0.
        assertEquals(1.0, data.getDouble("precision"), 0.0)
        assertEquals("USD", data.getString("currency"))
    }

    @Test
    fun pangleNativeAdShowAndClickReachGoogleMobileAds() {
        val activity = Launch.start().get()
        val bridge = NativeAdBridge(PAGNativeAd())
        bridge.onAdLoaded(object : MediationAdLoadCallback<NativeAdBridge, MediationNativeAdCallback> {
            override fun onSuccess(ad: NativeAdBridge): MediationNativeAdCallback = Shown()
            override fun onFailure(error: AdError) { events.add("failed") }
        })
        val container = android.widget.FrameLayout(activity)
        val headline = android.widget.TextView(activity).also { container.addView(it) }
        // Registers the container and the headline as a clickable asset before the container is
        // attached to the window.
        bridge.trackViews(container, mapOf("headline" to headline), emptyMap())
        activity.addContentView(container, android.view.ViewGroup.LayoutParams(100, 100))
        headline.performClick()
        // Clicking the headline reports the impression first, then the click, and nothing else.
        assertEquals(listOf("impression", "clicked"), events)
    }
}
