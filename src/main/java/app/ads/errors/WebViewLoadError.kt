/*
 * Reports a WebView that failed to load the creative. It carries only details and always passes a
 * null cause.
 */
package app.ads.errors

class WebViewLoadError(val details: String?) : AdLoadError(
    "CB_316",
    "CB_LOAD_WEBVIEW_FAILED",
    "Ad load has failed.",
    "The WebView failed to load the creative. " + (details ?: ""),
    "Try again. Typically, this issue should resolve itself. If the issue persists, contact Chartboost Support and provide a copy of your network and console logs.",
    null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality rests on details alone, because no exception is kept.
        return other is WebViewLoadError && details == other.details && null == null
    }

    override fun hashCode(): Int {
        // The hash depends only on details; with details null it is 0.
        var result = 0
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }
}
