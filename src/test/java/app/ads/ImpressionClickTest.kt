/*
 * A Robolectric test of ImpressionClickHandler that points the SDK's endpoint at a MockWebServer
 * through the application's metadata and builds the handler from real collaborators. It checks
 * that a creative click is refused while the impression is LOADING and accepted once it is
 * DISPLAYED. The accepted click reports SUCCESS through the sender. trackPlayback then posts the
 * click request, and the test reads its JSON body back field by field.
 */
package app.ads

import android.os.Bundle
import com.aitomochatapp.Launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.ClickRequest

/** A creative's click on an ad not yet displayed is refused; once displayed it sends the CLICK request. */
@RunWith(RobolectricTestRunner::class)
class ImpressionClickTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop shuts
     * it down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun clickBeforeDisplayIsRefusedThenDisplayedClickIsTracked() {
        // One queued response answers the single click request the test expects.
        server.enqueue(MockResponse())
        // trimEnd drops the trailing slash, so the paths appended below, such as /landing, do not
        // get a double slash.
        val url = server.url("").toString().trimEnd('/')
        val app = Launch.start().get().application
        // Storing the server URL under EndpointRepository.SERVER_URL_KEY is how the click request
        // is sent to the mock server, as the /api/click path asserted below shows.
        app.applicationInfo.metaData = Bundle().apply { putString(EndpointRepository.SERVER_URL_KEY, url) }
        val tracker = SdkEventTracker()
        val config = SdkConfig(JSONObject())
        // The ids set here reappear in the request body under the keys ad_id, to, cgn and
        // creative.
        val adUnit = AdUnit("ad1", "$url/video.mp4", emptyList(), "home:ad1", true).apply {
            campaignId = "cgn1"
            adType = "interstitial"
            creativeId = "cr1"
        }
        val sent = ArrayList<TrackingEventName>()
        val sender = object : AppRequestSender {
            override val thunk: ImpressionThunk? = null
            override val adType: AdType = AdType.Interstitial
            override val clickListener = ClickListener {}
            override val eventReporter: EventReporter? = null
            override fun sendEvent(event: TrackingEventName, message: String) { sent.add(event) }
        }
        val omidManager = OmidManager(app, OmidJsStore(app.getSharedPreferences("ads", 0)), ResourceLoader(app, app.contentResolver), AtomicReference(config))
        val handler = ImpressionClickHandler(
            adUnit,
            Redirector(RedirectConfig(app, OkHttpClient())),
            ExternalLinkChecker(app.packageManager),
            ClickRequest(NetworkService(), EndpointRepository(app), { JSONObject() }, tracker, null),
            DelegatingEventTracker("interstitial", "home", null, tracker),
            MediaType.VIDEO,
            sender,
            OmImpressionTracker(omidManager, OpenMeasurementSessionBuilder()),
            sender,
            config,
        )

        // While the impression is LOADING the handler returns false, and no request reaches the
        // server within 300 ms.
        assertFalse(handler.handleCreativeClick("$url/landing", true, ImpressionState.LOADING))
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        assertTrue(handler.handleCreativeClick("$url/landing", true, ImpressionState.DISPLAYED))
        // Only SUCCESS is recorded, so the refused click added nothing to sent.
        assertEquals(listOf(TrackingEventName.SUCCESS), sent)
        // Times go in as milliseconds and the body carries them as seconds: 4000 becomes 4.0 and
        // 15000 becomes 15.0.
        handler.trackPlayback("home", 4000f, 15000f)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/click", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("ad1", body.getString("ad_id"))
        // The body puts campaignId under "to" and adType under "cgn", so these keys hold cgn1 and
        // interstitial.
        assertEquals("cgn1", body.getString("to"))
        assertEquals("interstitial", body.getString("cgn"))
        assertEquals("cr1", body.getString("creative"))
        assertEquals("home", body.getString("location"))
        assertEquals(15.0, body.getDouble("total_time"), 0.0)
        assertEquals(4.0, body.getDouble("playback_time"), 0.0)
        assertFalse(body.getBoolean("retarget_reinstall"))
    }
}
