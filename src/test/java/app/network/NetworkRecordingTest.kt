/*
 * Checks that OkHttp calls reach an ExpoAppMetrics NetworkRequestObserver, and that inspector
 * network loads report to a listener. The calls go through a client built with
 * NetworkRequestRecorder.install, and the observer is created and filtered through the JS module
 * proxy. The first test follows one redirected request to its status, byte count, redirect and
 * timing order, then checks the error recorded for a refused connection. The second test collects
 * listener callbacks into a string, checks their order, and shows that a cancelled load reports
 * nothing.
 */
package app.network

import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.devsupport.inspector.InspectorNetworkHelper
import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.syrovel.NetworkRequestRecorder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Network requests recorded for ExpoAppMetrics' observers, and the inspector's network loads. */
@RunWith(RobolectricTestRunner::class)
class NetworkRecordingTest {
  @Test
  fun recordsStatusRedirectsBytesTimingsAndErrors() {
    val host = (Launch.start().get().application as MainApplication).reactHostLazy.value as ReactHostImpl
    val js = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    // The observer comes from calling the module's NetworkRequestObserver function. It is then
    // passed back as the first argument to setFilter, the same way JS passes the object.
    val observer = js.callMethodSync("ExpoAppMetrics", "NetworkRequestObserver", emptyList()) as NetworkRequestObserver
    // The filter urlIncludes "/start" keeps the /start call and leaves /other out, so single()
    // below finds exactly one record.
    js.callMethodSync("ExpoAppMetrics", "NetworkRequestObserver.setFilter", listOf(observer, mapOf("urlIncludes" to "/start")))
    val client = NetworkRequestRecorder.install(OkHttpClient.Builder()).build()
    MockWebServer().use { server ->
      server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/final"))
      server.enqueue(MockResponse().setBody("hello world"))
      server.enqueue(MockResponse().setBody("not watched"))
      client.newCall(Request.Builder().url(server.url("/start")).build()).execute().use { assertEquals("hello world", it.body!!.string()) }
      client.newCall(Request.Builder().url(server.url("/other")).build()).execute().use { it.body!!.string() }

      val request = observer.requests.single()
      // Status 200 is the final response after the redirect, not the 302. The byte count 11 is the
      // length of "hello world".
      assertEquals(listOf(200, "http/1.1", 11L), listOf(request.statusCode, request.networkProtocol, request.responseBytesReceived))
      assertEquals(server.url("/start").toString() to server.url("/final").toString(), request.redirects.single().let { it.fromUrl to it.toUrl })
      val t = request.timings
      val order = listOf(t.fetchStart, t.connectStart, t.requestStart, t.responseStart, t.responseEnd).map { it!!.time }
      // The five timing points must not decrease. A null among them fails at the !!.
      assertEquals(order.sorted(), order)
    }
    // The server is gone: the connection is refused and the error recorded.
    val refused = runCatching { client.newCall(Request.Builder().url("http://127.0.0.1:1/start").build()).execute() }
    assertTrue(refused.isFailure)
    // The failing URL keeps the /start path so it passes the filter. runCatching holds the thrown
    // exception, and the newest record carries its description.
    assertTrue(observer.requests.last().errorDescription!!.contains("ConnectException"))
  }

  private class Listener : InspectorNetworkRequestListener {
    /**
     * Callbacks may append from a thread other than the test's, and StringBuffer's appends are
     * synchronized.
     */
    val seen = StringBuffer()
    /**
     * Either onError or onCompletion counts down, so await returns on whichever ends the load.
     */
    val done = CountDownLatch(1)
    override fun onHeaders(status: Int, headers: Map<String, String?>) { seen.append("headers $status ${headers["X-Kind"]};") }
    override fun onData(data: String) { seen.append("data $data;") }
    override fun onError(message: String?) { seen.append("error;").also { done.countDown() } }
    override fun onCompletion() { seen.append("complete").also { done.countDown() } }
  }

  @Test
  fun inspectorLoadsDeliverHeadersBodyAndCompletionButNothingAfterACancel() {
    MockWebServer().use { server ->
      server.enqueue(MockResponse().setHeader("X-Kind", "map").setBody("{\"version\":3}"))
      // This response holds back its headers for 500 ms, which leaves time to cancel before
      // anything arrives.
      server.enqueue(MockResponse().setBody("late").setHeadersDelay(500, TimeUnit.MILLISECONDS))
      val loaded = Listener()
      InspectorNetworkHelper.loadNetworkResource(server.url("/bundle.map").toString(), loaded)
      assertTrue(loaded.done.await(5, TimeUnit.SECONDS))
      assertEquals("headers 200 map;data {\"version\":3};complete", loaded.seen.toString())

      val cancelled = Listener()
      InspectorNetworkHelper.loadNetworkResource(server.url("/slow").toString(), cancelled).cancel()
      // The sleep outlasts the 500 ms header delay, so any callback the cancel failed to stop
      // would have appended by now.
      Thread.sleep(800)
      assertEquals("", cancelled.seen.toString())
    }
  }
}
