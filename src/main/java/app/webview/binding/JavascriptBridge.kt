/*
 * Exposes to page JavaScript a getter for injectedJson, "{}" by default, and postMessage, which
 * forwards text to the DomWebView.
 */
package app.webview.binding

import android.webkit.JavascriptInterface
import expo.modules.webview.DomWebView

class JavascriptBridge(val webView: DomWebView) {
  var injectedJson: String = "{}"

  @JavascriptInterface
  fun injectedObjectJson(): String = injectedJson

  @JavascriptInterface
  fun postMessage(message: String) {
    webView.dispatchMessageEvent(message)
  }
}
