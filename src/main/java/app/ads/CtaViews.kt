package app.ads

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** What a call-to-action view runs when it is clicked. */
typealias CtaClickCallback = () -> Unit

/** What a skip-control button runs when it is clicked. */
typealias ClickCallback = () -> Unit

/** What a call-to-action view renders: its HTML. */
data class RenderConfig(val htmlContent: String?)

/** Registers an ad's views for impression tracking. */
interface ImpressionTracker

/** Why a view is registered with a tracker (Open Measurement's friendly obstruction purposes). */
enum class TrackingPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER,
}

/** A CTA web view's client: a page navigation is the CTA's click. */
class CtaWebViewClient(private val onCtaClicked: CtaClickCallback, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        onCtaClicked()
        return true
    }
}

/** A direct tap on a CTA view. */
class CtaClickListener(private val onCtaClicked: CtaClickCallback, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        onCtaClicked()
    }
}
