package app.webview

import app.ads.Logger2

/** Logs a creative's failed loads (kind 0: the ad's web view). */
class CorsErrorHandler(val kind: Int) {
    fun onError(url: String, description: String?) {
        Logger2.e("Web view load failed: $url ($description)", null)
    }
}
