/*
 * Creates ExpoDomWebViewModule's DomWebView through the app context with props as JS passes them,
 * and checks what reaches JS as emitted events. render launches the app on every call and returns
 * the view together with the proxy, whose context records events. The first test serves a page,
 * acts as the page's side of the JavaScript bridge, and checks that a message posted from another
 * thread is delivered on the WebView's looper. It then reports a renderer crash. The second test
 * drives the scrollTo view function.
 */
package app.webview

import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import app.webview.binding.JavascriptBridge
import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import expo.modules.webview.DomWebView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** ExpoDomWebViewModule's view as JS renders it: source, injected object, messages, events, scrollTo. */
@RunWith(RobolectricTestRunner::class)
class DomWebViewTest {
  private val module = "ExpoDomWebViewModule"

  private fun render(props: Map<String, Any?>): Pair<DomWebView, NativeModulesProxy> {
    val host = (Launch.start().get().application as MainApplication).reactHostLazy.value as ReactHostImpl
    val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
    // The proxy is returned as well because events and view functions both go through its
    // appContext.
    return proxy.appContext.createView(module, props) as DomWebView to proxy
  }

  @Test
  fun pageMessagesAndRendererLossReachJs() {
    MockWebServer().use { server ->
      server.enqueue(MockResponse().setBody("<html><title>chat</title></html>"))
      val url = server.url("/page.html").toString()
      val (view, proxy) = render(mapOf("source" to mapOf("uri" to url), "injectedJavaScriptObject" to "{\"user\":\"u1\"}"))
      val web = shadowOf(view.webView)
      // The shadow records the loaded URL. The title is nullable, so the expected events fall back
      // to an empty string.
      assertEquals(url, web.lastLoadedUrl)

      // The page, as its script would: window.ExpoDomWebViewBridge.injectedObjectJson() / postMessage(...)
      val bridge = web.getJavascriptInterface(DomWebView.BRIDGE_NAME) as JavascriptBridge
      // The bridge returns the injectedJavaScriptObject prop unchanged, as a JSON string.
      assertEquals("{\"user\":\"u1\"}", bridge.injectedObjectJson())
      bridge.postMessage("hello")
      val events = proxy.appContext.reactContext!!.emittedEvents
      // Each message event carries the page title, the URL and the posted data.
      assertEquals("onMessage" to mapOf("title" to (view.webView.title ?: ""), "url" to url, "data" to "hello"), events.last())

      // On a device the page's postMessage arrives on WebView's JavaBridge thread; the view is read on its own.
      var onViewThread = false
      val send = view.onMessage
      // The wrapper records the looper at delivery and then forwards to the original handler, so
      // the event is still emitted.
      view.onMessage = { onViewThread = Looper.myLooper() == view.webView.webViewLooper; send?.invoke(it) }
      thread(name = "JavaBridge") { bridge.postMessage("from the bridge") }.join()
      // Idling the main looper after join runs anything the post queued, so the checks see the
      // delivered message.
      shadowOf(Looper.getMainLooper()).idle()
      assertEquals(true, onViewThread)
      assertEquals("onMessage" to mapOf("title" to (view.webView.title ?: ""), "url" to url, "data" to "from the bridge"), events.last())

      val crash = object : RenderProcessGoneDetail() {
        override fun didCrash() = true
        override fun rendererPriorityAtExit() = 0
      }
      // The client's callback is called directly, and the event passes didCrash through from the
      // detail.
      web.webViewClient.onRenderProcessGone(view.webView, crash)
      assertEquals("onRenderProcessGone", events.last().first)
      assertEquals(true, (events.last().second as Map<*, *>)["didCrash"])
    }
  }

  @Test
  fun scrollToMovesTheViewAndRefusesBadCoordinates() {
    val (view, proxy) = render(emptyMap())
    // With animated set to false, scrollX and scrollY can be read straight away without running
    // frames.
    proxy.appContext.callViewFunction(module, "scrollTo", view, listOf(mapOf("x" to 10.0, "y" to 30.0, "animated" to false)))
    assertEquals(10 to 30, view.webView.scrollX to view.webView.scrollY)
    val refused = assertThrows(ConversionException::class.java) {
      // An x given as a string fails conversion with code CAST, so scrollTo is refused.
      proxy.appContext.callViewFunction(module, "scrollTo", view, listOf(mapOf("x" to "ten", "y" to 0.0)))
    }
    assertEquals(ConversionException.CAST, refused.code)
  }
}
