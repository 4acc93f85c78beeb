package expo.modules.webview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.webview.binding.JavascriptBridge
import expo.modules.kotlin.AppContext

/**
 * The DOM web view: a WebView that loads its source, gives the page the injected object and takes its
 * messages (through [bridge]), sending onMessage and onRenderProcessGone to JS.
 */
class DomWebView(context: Context, private val appContext: AppContext? = null) : FrameLayout(context) {
  val webView: WebView = WebView(context).also { addView(it) }

  /** What the page calls: window.ExpoDomWebViewBridge.injectedObjectJson() and postMessage(message). */
  val bridge = JavascriptBridge(this)

  /** Receives the onMessage events. */
  var onMessage: ((OnMessageEvent) -> Unit)? = { appContext?.sendViewEvent(this, "onMessage", it) }

  init {
    webView.settings.javaScriptEnabled = true
    webView.addJavascriptInterface(bridge, BRIDGE_NAME)
    webView.webViewClient = object : WebViewClient() {
      override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        appContext?.sendViewEvent(this@DomWebView, "onRenderProcessGone", OnRenderProcessGoneEvent(view.url ?: "", view.title ?: "", detail.didCrash()))
        // Handled: the app goes on without this web view's renderer.
        return true
      }
    }
  }

  fun setSource(source: DomWebViewSource) {
    source.uri?.let { webView.loadUrl(it) }
  }

  /** The page's message: it arrives on WebView's JavaBridge thread, and the WebView is read on its own thread. */
  fun dispatchMessageEvent(message: String) {
    val send = Runnable { onMessage?.invoke(OnMessageEvent(title = webView.title ?: "", url = webView.url ?: "", data = message)) }
    if (Looper.myLooper() == webView.webViewLooper) send.run() else Handler(webView.webViewLooper).post(send)
  }

  fun scrollTo(param: ScrollToParam) {
    val x = param.x.toInt()
    val y = param.y.toInt()
    if (param.animated) {
      ObjectAnimator.ofPropertyValuesHolder(webView, PropertyValuesHolder.ofInt("scrollX", x), PropertyValuesHolder.ofInt("scrollY", y)).start()
    } else {
      webView.scrollTo(x, y)
    }
  }

  /** Runs [script] in the page (ExpiryContinuation's evaluation); the page's result isn't waited for. */
  fun nativeJsiEvalSync(ttlSeconds: Int, script: String): Any? {
    webView.evaluateJavascript(script, null)
    return null
  }

  companion object {
    const val BRIDGE_NAME = "ExpoDomWebViewBridge"
  }
}
