package webview

import app.webview.binding.DomWebViewSourceAccessor
import app.webview.binding.OnMessageEventAccessor
import app.webview.binding.OnRenderProcessGoneEventAccessor
import app.webview.binding.ScrollToParamAccessor
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.webview.DomWebView
import expo.modules.webview.DomWebViewSource
import expo.modules.webview.ScrollToParam
import moduleapi.ExpoModule

/**
 * The Expo module JS finds as "ExpoDomWebViewModule" (listed in ExpoModulesRegistry): the DOM web view
 * with its source and injected object, its events and scrollTo.
 */
class WebViewBinding : ExpoModule() {
  override fun definition() = ModuleDefinition {
    // The records' descriptors, so the host converts JS maps into them and events back.
    DomWebViewSourceAccessor.descriptor
    ScrollToParamAccessor.descriptor
    OnMessageEventAccessor.descriptor
    OnRenderProcessGoneEventAccessor.descriptor
    Name("ExpoDomWebViewModule")
    View(DomWebView::class) {
      Events("onMessage", "onRenderProcessGone")
      Prop("source") { view: DomWebView, source: DomWebViewSource -> view.setSource(source) }
      Prop("injectedJavaScriptObject") { view: DomWebView, json: String? -> view.bridge.injectedJson = json ?: "{}" }
      AsyncFunction("scrollTo") { view: DomWebView, param: ScrollToParam -> view.scrollTo(param) }
    }
  }
}
