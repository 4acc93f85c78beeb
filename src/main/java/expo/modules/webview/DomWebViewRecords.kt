package expo.modules.webview

// Records of the DOM web view: its source prop, the scrollTo argument and the events it sends,
// converted through app/webview/binding.

data class DomWebViewSource(
  var uri: String? = null
)

data class OnMessageEvent(
  var title: String = "",
  var url: String = "",
  var data: String = ""
)

data class OnRenderProcessGoneEvent(
  var url: String = "",
  var title: String = "",
  var didCrash: Boolean = false
)

data class ScrollToParam(
  var x: Double = 0.0,
  var y: Double = 0.0,
  var animated: Boolean = true
)
