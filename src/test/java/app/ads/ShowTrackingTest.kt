/*
 * Robolectric tests that load a VAST ad by hand into an interstitial or rewarded loader, show it
 * through the SDK's CBImpressionActivity, and advance the main looper's clock to drive playback.
 * The show helper queues responses, sets the SDK config and caches an empty video file whose 15 s
 * duration comes from ShadowMediaPlayer, then returns the show session. The tests read Open
 * Measurement state from AdSession.sessions and tracking hits from the mock server. The rewarded
 * test instead watches the reward callback through events.
 */
package app.ads

import ads.FullscreenAd
import ads.InterstitialAdLoader
import ads.LoadedBid
import ads.RewardedAdLoader
import android.os.Bundle
import android.os.Looper
import app.ads.errors.AdLoadError
import callbacks.AdCallback
import com.aitomochatapp.Launch
import com.chartboost.sdk.view.CBImpressionActivity
import com.iab.omid.library.chartboost.adsession.AdSession
import core.AdShowSession
import core.DependencyContainer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Showing a loaded 15 s video ad (skippable after 5 s): its VAST tracking and Open Measurement, and a rewarded ad's timer. */
@RunWith(RobolectricTestRunner::class)
class ShowTrackingTest {
    private val server = MockWebServer()
    /**
     * A thread-safe list, so the ad callback can add to it and the test can read it without extra
     * locking.
     */
    private val events = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.shutdown()

    /** Shows the ad as the SDK does (CBImpressionActivity comes up); its tracking URLs point at the loopback server, its video is cached. */
    private fun show(rewarded: Boolean, config: JSONObject): AdShowSession {
        // Eight responses cover the impression and the five quartile hits, six requests in all,
        // with two to spare.
        repeat(8) { server.enqueue(MockResponse()) }
        val url = server.url("").toString().trimEnd('/')
        val app = Launch.start().get().application
        app.applicationInfo.metaData = Bundle().apply { putString(EndpointRepository.SERVER_URL_KEY, url) }
        DependencyContainer.instance.initialize(app)
        val core = DependencyContainer.instance.components.core()
        core.sdkConfig().set(SdkConfig(config))
        // The file at the cache path is created empty; ShadowMediaPlayer reports a 15000 ms
        // duration for its path, so no real video data is needed.
        val video = core.fileCache.cacheFile(java.net.URL("$url/ad.mp4")).apply { parentFile!!.mkdirs(); writeText("") }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(15000, 0))
        // Each event's name is also the last segment of its URL, which lets the test match
        // requests by path alone.
        val tracking = listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete").map { TrackingEvent(it, "$url/track/$it") }
        // The skip offset 00:00:05 is what the Open Measurement skipOffset of 5 is checked
        // against, and the 00:00:15 duration matches the 15000 ms given to the player.
        val linear = LinearCreative("c1", "00:00:15", "00:00:05", listOf(MediaFormat2("$url/ad.mp4", 320, 180, null)), tracking, null)
        val vast = VastResponse("4.1", listOf(Vast("ad1", null, null, null, listOf("$url/track/impression"), emptyList(), linear, emptyList(), false, null)), emptyList(), emptyList())
        val callback = object : AdCallback {
            override fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?) {}
            override fun onRewardEarned(ad: FullscreenAd) { events.add("reward") }
        }
        val ad = if (rewarded) RewardedAdLoader("home", callback, null) else InterstitialAdLoader("home", callback, null)
        // Setting loaded directly skips the network load, so show uses this bid and VAST response.
        ad.loaded = LoadedBid(BidModel("b1", "i1", 1.0, "", "cr1", "", 2, ExtensionModel(adId = "ad1"), 0), vast)
        ad.show(app)
        // ad.show only records an activity start; Robolectric does not launch it, so the test
        // builds CBImpressionActivity from the next started intent and runs it through setup.
        Robolectric.buildActivity(CBImpressionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return ad.session!!
    }

    @Test
    fun showingTracksTheImpressionAndEachQuartileOnce() {
        show(false, JSONObject().put("omSdk", JSONObject().put("isEnabled", true)))
        // The cached video plays to its end (15 s on the main clock), its progress polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        // last() picks the most recently created session, which is the one for this show.
        val om = AdSession.sessions.last()
        assertTrue(om.started)
        assertEquals(5f, om.adEvents!!.loadedWith!!.skipOffset)
        assertEquals(1, om.adEvents!!.impressions)
        assertEquals(listOf("start", "firstQuartile", "midpoint", "thirdQuartile", "complete"), om.mediaEvents!!.events)
        // The paths are collected as a set because the six hits may arrive in any order; the
        // follow-up 300 ms poll must find nothing, which shows each hit was sent only once.
        val paths = (1..6).map { server.takeRequest(5, TimeUnit.SECONDS)!!.path }.toSet()
        assertEquals(setOf("impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete").map { "/track/$it" }.toSet(), paths)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun rewardComesOnceWhenItsTimerEnds() {
        // rewardDelayMs of 1000 sets the reward timer, and omSdk is not enabled for this show.
        show(true, JSONObject().put("rewardDelayMs", 1000))
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(999))
        assertEquals(emptyList<String>(), events)
        // The timer ends at 1000 ms; its reward is posted to the main thread, which runs it by its next frame (16 ms).
        main.idleFor(Duration.ofMillis(1 + 16))
        assertEquals(listOf("reward"), events)
        // Twenty more seconds outlast the 15 s video, so a second reward at playback end would
        // show up here.
        main.idleFor(Duration.ofSeconds(20))
        assertEquals(listOf("reward"), events)
    }
}
