/*
 * Robolectric tests that run the ad SDK against a MockWebServer whose dispatcher answers the
 * config, bid, VAST, asset and redirect paths. The JSON "location" in a bid request's body picks
 * which bid comes back. Most tests first call startSdk, then load interstitials through load, and
 * wait with await, which idles the main looper so posted callbacks run. The dispatcher fills
 * requests, and the ad callbacks fill loads and expired; the tests count and read these lists
 * afterwards. setUp must run before anything else: it points the app's metadata at the server and
 * resets the static started flag.
 */
package app.ads

import ads.ExpirationReason
import ads.FullscreenAd
import ads.InterstitialAdLoader
import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.ads.errors.AdLoadError
import app.ads.errors.AssetsDownloadError
import app.ads.view.CbViewError
import app.ads.errors.RequestConfigError
import app.ads.errors.SessionNotStartedError
import app.ads.errors.VastLoadError
import app.events.AdExpiredEvent
import callbacks.AdCallback
import com.aitomochatapp.Launch
import core.DependencyContainer
import core.InterstitialController
import core.ServiceLocator
import core.StartListener
import errors.StartError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.AdSdk
import setup.SdkSetup
import vast.VastException

/** The ad SDK against a loopback ad server: start (config), interstitial loads (bid, VAST), redirects. */
@RunWith(RobolectricTestRunner::class)
class AdSdkTest {
    private val server = MockWebServer()
    private lateinit var app: Application
    /**
     * The status /api/config answers with; configAnswered500StoresNothing sets 500 before
     * startSdk, because the config is requested at start.
     */
    private var configStatus = 200

    private fun vast(body: String) = """<VAST version="4.1">$body</VAST>"""

    /**
     * Every "URL" is replaced with the server's base at dispatch time, so tracking, click and
     * media links come back to this server; the first test checks the 5-second skip offset, both
     * tracking events and the one verification vendor.
     */
    private val inline = vast(
        """<Ad id="ad1"><InLine><AdSystem>Test</AdSystem><AdTitle>Video</AdTitle>
        <Impression>URL/track/impression</Impression>
        <AdVerifications><Verification vendor="iabtechlab.com-omid"><JavaScriptResource>URL/omid.js</JavaScriptResource></Verification></AdVerifications>
        <Creatives><Creative id="c1"><Linear skipoffset="00:00:05"><Duration>00:00:15</Duration>
        <TrackingEvents><Tracking event="start">URL/track/start</Tracking><Tracking event="firstQuartile">URL/track/q1</Tracking></TrackingEvents>
        <VideoClicks><ClickThrough>URL/click</ClickThrough></VideoClicks>
        <MediaFiles><MediaFile width="640" height="360" bitrate="800" type="video/mp4">URL/video.mp4</MediaFile></MediaFiles>
        </Linear></Creative></Creatives></InLine></Ad>""",
    )

    /**
     * Its VASTAdTagURI points at /vast/inline, so resolving it takes one extra fetch, well inside
     * the config's vastMaxWrapperDepth of 3.
     */
    private val wrapper = vast(
        """<Ad id="w1"><Wrapper><AdSystem>Wrap</AdSystem><VASTAdTagURI>URL/vast/inline</VASTAdTagURI>
        <Impression>URL/track/wrapper-impression</Impression></Wrapper></Ad>""",
    )

    /**
     * 20,000 bytes cycling through 0..250 (byte 251 is 0 again), so a content check catches
     * truncation or shifted data.
     */
    private val videoBytes = ByteArray(20_000) { (it % 251).toByte() }
    /**
     * Every path the server saw, in order; the lists are copy-on-write because the server's
     * threads and the SDK's callbacks add to them while the test thread reads.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val loads = java.util.concurrent.CopyOnWriteArrayList<AdLoadError?>()
    private val expired = java.util.concurrent.CopyOnWriteArrayList<AdExpiredEvent>()

    /**
     * One seatbid holding one bid; adm is either VAST XML or a URL to fetch it, template an
     * optional asset URL, and exp the lifetime that loadedAdExpiresAfterItsTtl shows in seconds.
     */
    private fun bid(adm: String, template: String = "", exp: Int = 0) = JSONObject().put(
        "seatbid",
        org.json.JSONArray().put(
            JSONObject().put(
                "bid",
                org.json.JSONArray().put(
                    JSONObject().put("id", "b1").put("impid", "i1").put("price", 1.5).put("crid", "cr1").put("adm", adm)
                        .put("mtype", 2).put("exp", exp).put("ext", JSONObject().put("adId", "ad1").put("cgn", "cgn1").put("template", template)),
                ),
            ),
        ),
    ).toString()

    @Before
    fun start() {
        val url = server.url("").toString().trimEnd('/')
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path is recorded before routing, so asset counts include 404 answers.
                requests.add(request.path!!)
                // Reading a clone leaves the body intact for takeRequest in the first test; an
                // empty body, or one without "location", gives "".
                val location = request.body.clone().readUtf8().let { if (it.isEmpty()) "" else JSONObject(it).optString("location") }
                // For "mixed", the inline document loses its closing tag and the wrapper loses its
                // opening VAST tag, giving one document with ad1 then w1. "broken" points the
                // media at missing.mp4, which falls through to 404. Any other location bids a URL
                // to /vast/empty, whose empty body the first test expects as VAST error 303.
                return when (request.path) {
                    "/api/config" -> MockResponse().setResponseCode(configStatus)
                        .setBody(JSONObject().put("response", JSONObject().put("vastMaxWrapperDepth", 3)).toString())
                    "/interstitial/get" -> when (location) {
                        "inline" -> MockResponse().setBody(bid(inline.replace("URL", url)))
                        "wrapped" -> MockResponse().setBody(bid(wrapper.replace("URL", url)))
                        "mixed" -> MockResponse().setBody(bid((inline.removeSuffix("</VAST>") + wrapper.substringAfter('>')).replace("URL", url)))
                        "expiring" -> MockResponse().setBody(bid(inline.replace("URL", url), exp = 30))
                        "cached" -> MockResponse().setBody(bid(inline.replace("URL", url), "$url/template.html"))
                        "broken" -> MockResponse().setBody(bid(inline.replace("URL", url).replace("video.mp4", "missing.mp4")))
                        else -> MockResponse().setBody(bid("$url/vast/empty"))
                    }
                    "/vast/inline" -> MockResponse().setBody(inline.replace("URL", url))
                    "/vast/empty" -> MockResponse().setBody("")
                    "/video.mp4" -> MockResponse().setBody(okio.Buffer().write(videoBytes))
                    "/template.html" -> MockResponse().setBody("<html><body>ad</body></html>")
                    "/r/1" -> MockResponse().setResponseCode(302).setHeader("Location", "/r/2")
                    "/r/2" -> MockResponse().setResponseCode(302).setHeader("Location", "$url/r/3")
                    "/r/market" -> MockResponse().setResponseCode(302).setHeader("Location", "market://details?id=com.example")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        app = Launch.start().get().application
        // The SDK reads its server URL from the application's metadata, which sends all its
        // endpoints to the loopback server.
        app.applicationInfo.metaData = Bundle().apply { putString(EndpointRepository.SERVER_URL_KEY, url) }
        // The flag is static and outlives a test, so it is cleared before each one.
        AdSdk.started = false
        DependencyContainer.instance.initialize(app)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Polls for up to 10 seconds, running pending main-looper work each round, and returns the
     * first non-null read; on timeout, check throws IllegalStateException("timed out").
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Starts the SDK as the mediation adapter does; the listener's outcome (null error = started). */
    private fun startSdk(): StartError? {
        // A successful start stores Unit, because a null reference means no answer yet; the as?
        // cast then turns Unit into null.
        val result = AtomicReference<Any>()
        val container = DependencyContainer.instance
        container.credentials.appId = "app1"
        container.credentials.appSignature = "sig1"
        val locator = ServiceLocator.instance
        SdkSetup.apply(locator.components.config().settings, locator.components.config().sessionLazy.value)
        locator.components.tracker().start()
        locator.components.initializerLazy.value.initializer.value.start("app1", "sig1", object : StartListener {
            override fun a(error: StartError?) {
                result.set(error ?: Unit)
            }
        }, null)
        return await { result.get() } as? StartError
    }

    private fun load(location: String): Pair<FullscreenAd, AdLoadError?> {
        val result = AtomicReference<Pair<FullscreenAd, AdLoadError?>>()
        val callback = object : AdCallback {
            override fun onAdLoaded(ad: FullscreenAd, error: AdLoadError?) {
                loads.add(error)
                result.set(ad to error)
            }

            override fun onAdExpired(event: AdExpiredEvent) {
                expired.add(event)
            }
        }
        val loader = InterstitialAdLoader(location, callback, null)
        // Before start, the loader reports the not-started error itself instead of asking the
        // controller.
        if (!AdSdk.isStarted()) loader.reportNotStarted() else (loader.controller.value as InterstitialController).load(loader, callback, null)
        return await { result.get() }
    }

    @Test
    fun startsThenLoadsInterstitialsFromTheServer() {
        assertTrue(load("inline").second is SessionNotStartedError)

        assertNull(startSdk())
        assertTrue(AdSdk.isStarted())
        // takeRequest returns the earliest recorded request, so this also asserts that the
        // not-started load above made no request.
        val configRequest = server.takeRequest()
        assertEquals("/api/config", configRequest.path)
        val body = JSONObject(configRequest.body.readUtf8())
        assertEquals("app1", body.getJSONObject("app").getString("id"))
        assertTrue(body.getJSONObject("device").has("connectiontype"))
        val prefs = DependencyContainer.instance.androidComponent().preferences
        // The config is both persisted under "config" in preferences and parsed into the live SDK
        // config.
        assertEquals(3, JSONObject(prefs.getString("config", "")!!).getInt("vastMaxWrapperDepth"))
        assertEquals(3, DependencyContainer.instance.components.core().sdkConfig().get()!!.vastMaxWrapperDepth)

        val (inlineAd, inlineError) = load("inline")
        assertNull(inlineError)
        val ad = inlineAd.loaded!!.vast.ads.single()
        assertEquals(server.url("/video.mp4").toString(), ad.linear!!.mediaFiles.single().name)
        assertEquals(listOf("start", "firstQuartile"), ad.linear!!.trackingEvents.map { it.event })
        assertEquals("00:00:05", ad.linear!!.skipOffset)
        assertEquals(linkedSetOf("iabtechlab.com-omid"), inlineAd.loaded!!.vast.viewabilityVendors)

        val (wrapped, wrappedError) = load("wrapped")
        assertNull(wrappedError)
        assertEquals(server.url("/video.mp4").toString(), wrapped.loaded!!.vast.ads.single().linear!!.mediaFiles.single().name)
        // Only the wrapper's impression URL appears in the aggregated events, exactly one entry.
        assertEquals(listOf(server.url("/track/wrapper-impression").toString()), wrapped.loaded!!.vast.aggregatedTrackingEvents.map { it.url })

        // An InLine ad then a Wrapper: the verifications of both inline ads are kept.
        val (mixed, mixedError) = load("mixed")
        assertNull(mixedError)
        // The count is 2: one verification from ad1 and one from the /vast/inline document that w1
        // resolves to.
        assertEquals(2, mixed.loaded!!.vast.aggregatedAdVerifications.size)

        val (_, emptyError) = load("empty")
        assertEquals(303, ((emptyError as VastLoadError).exception as VastException).code)

        val redirector = DependencyContainer.instance.components.core().redirector
        // /r/1 answers with a relative Location to /r/2, then /r/2 with an absolute one to /r/3;
        // the started activity carries /r/3, the first URL that is not a redirect.
        runBlocking { RedirectCoroutine().redirect(redirector, server.url("/r/1").toString(), null, ClickPreference.CLICK_PREFERENCE_NATIVE, true) }
        assertEquals(server.url("/r/3").toString(), shadowOf(app).nextStartedActivity.dataString)
        // A market: Location is opened as the store's https web URL with the same id.
        runBlocking { RedirectCoroutine().redirect(redirector, server.url("/r/market").toString(), null, ClickPreference.CLICK_PREFERENCE_NATIVE, true) }
        assertEquals("https://play.google.com/store/apps/details?id=com.example", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun downloadsAssetsIntoTheCacheOnce() {
        assertNull(startSdk())
        assertNull(load("cached").second)
        val cache = DependencyContainer.instance.components.core().fileCache
        val video = cache.cacheFile(server.url("/video.mp4").toUrl())
        assertTrue(video.readBytes().contentEquals(videoBytes))
        assertEquals("<html><body>ad</body></html>", cache.cacheFile(server.url("/template.html").toUrl()).readText())
        assertEquals("managed_file_cache_v2", video.parentFile!!.name)
        // The cache holds exactly the video and the template. bytesWritten is asserted to equal
        // 28, the template's length alone.
        assertEquals(2, cache.files().size)
        assertEquals("<html><body>ad</body></html>".length.toLong(), cache.bytesWritten)
        // The asset cache key is the location and ad id joined with a colon.
        assertTrue(DependencyContainer.instance.components.core().adManager.assetCache.contains("cached:ad1"))

        assertNull(load("cached").second)
        // The second load is served from the cache, so each asset was fetched only once.
        assertEquals(1, requests.count { it == "/video.mp4" })
        assertEquals(1, requests.count { it == "/template.html" })
    }

    @Test
    fun assetAnswered404FailsTheLoad() {
        assertNull(startSdk())
        val (_, error) = load("broken")
        // A 404 on the media file surfaces as AssetsDownloadError with ASSETS_DOWNLOAD_FAILURE.
        assertEquals(CbViewError.ASSETS_DOWNLOAD_FAILURE, (error as AssetsDownloadError).viewError)
        val controller = DependencyContainer.instance.components.core().interstitialController
        // The load's callback runs before the listener emits and clears the flag, on the download's thread.
        await { controller.tracker.emitted.takeIf { !controller.inProgress.get() } }
        assertEquals(listOf("ad1" to "broken"), controller.tracker.emitted)
    }

    @Test
    fun loadedAdExpiresAfterItsTtl() {
        assertNull(startSdk())
        val (ad, error) = load("expiring")
        assertNull(error)
        // The TTL runs on the main looper's clock, which only moves when told.
        val looper = shadowOf(Looper.getMainLooper())
        // With exp 30, nothing expires at 29 seconds, and the TIME_LIMIT event fires at the 30th
        // second.
        looper.idleFor(java.time.Duration.ofSeconds(29))
        assertTrue(expired.isEmpty())
        looper.idleFor(java.time.Duration.ofSeconds(1))
        assertSame(ad, expired.single().ad)
        assertEquals(ExpirationReason.TIME_LIMIT, expired.single().reason)
    }

    @Test
    fun evictedAssetReloadsTheAd() {
        assertNull(startSdk())
        assertNull(load("cached").second)
        val cache = DependencyContainer.instance.components.core().fileCache
        val video = server.url("/video.mp4").toUrl()
        // Deleting the cached video makes the SDK load the ad again; the second callback succeeds
        // and the video is fetched a second time.
        runBlocking { cache.deleteCache(video) }
        await { loads.takeIf { it.size == 2 } }
        assertNull(loads[1])
        assertEquals(2, requests.count { it == "/video.mp4" })
        assertTrue(cache.cacheFile(video).readBytes().contentEquals(videoBytes))
    }

    @Test
    fun cancelledDownloadStopsWriting() {
        val slow = MockWebServer()
        // 64 KiB sent 2048 bytes every 50 ms takes about 1.6 seconds, long enough to cancel
        // partway through.
        slow.enqueue(MockResponse().setBody(okio.Buffer().write(ByteArray(64 * 1024))).throttleBody(2048, 50, java.util.concurrent.TimeUnit.MILLISECONDS))
        val cache = DependencyContainer.instance.components.core().fileCache
        val url = slow.url("/slow.mp4").toUrl()
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { cache.writeCache(url) }
        // Bytes go to a ".part" file first; the final file must not exist after the cancel.
        val partial = java.io.File(cache.cacheFile(url).path + ".part")
        await { partial.length().takeIf { it > 0 } }
        runBlocking { job.cancelAndJoin() }
        val written = partial.length()
        // If the length stays the same for 300 ms after cancelAndJoin, writing has stopped.
        Thread.sleep(300)
        assertEquals(written, partial.length())
        assertTrue(written < 64 * 1024)
        assertFalse(cache.cacheFile(url).exists())
        slow.shutdown()
    }

    @Test
    fun configAnswered500StoresNothing() {
        configStatus = 500
        val error = startSdk()!!
        assertTrue(error.error is RequestConfigError)
        assertFalse(AdSdk.isStarted())
        // A failed config fetch leaves the SDK unstarted and writes no "config" key.
        assertFalse(DependencyContainer.instance.androidComponent().preferences.contains("config"))
    }
}
