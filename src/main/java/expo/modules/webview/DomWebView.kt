package expo.modules.webview

import android.content.Context
import android.widget.FrameLayout
import android.webkit.WebView

/** The DOM web view: a WebView whose page posts messages (through JavascriptBridge) that leave as onMessage events. */
class DomWebView(context: Context) : FrameLayout(context) {
  val webView: WebView = WebView(context).also { addView(it) }

  /** Receives the onMessage events. */
  var onMessage: ((OnMessageEvent) -> Unit)? = null

  fun dispatchMessageEvent(message: String) {
    onMessage?.invoke(OnMessageEvent(title = webView.title ?: "", url = webView.url ?: "", data = message))
  }
}
