/*
 * Call-to-action view backed by one 320x60 dp WebView with JavaScript and wide-viewport overview
 * mode enabled. Construction wires both the web view's page client and its click listener to
 * onCtaClicked, sets an "Advertisement" content description, adds the web view and pins its four
 * edges to this layout. Content comes either from loadContent as inline HTML or from
 * setContentUrl. trackViews registers both the container and the web view.
 */
package app.ads

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class PersistentCtaWebView(context: Context, onCtaClicked: CtaClickCallback) : BaseCtaView(context, onCtaClicked) {

    val webView: WebView

    init {
        val description = context.getString(R.string.cb_cta_description_format, "Advertisement")
        val hostCtaWebView = WebView(context)
        hostCtaWebView.id = View.generateViewId()
        hostCtaWebView.layoutParams = ConstraintLayout.LayoutParams(Dimensions.dpToPx(320), Dimensions.dpToPx(60))
        hostCtaWebView.settings.javaScriptEnabled = true
        hostCtaWebView.settings.loadWithOverviewMode = true
        hostCtaWebView.settings.useWideViewPort = true
        hostCtaWebView.webViewClient = CtaWebViewClient(onCtaClicked, 0)
        hostCtaWebView.isFocusable = true
        hostCtaWebView.isClickable = true
        hostCtaWebView.setOnClickListener(CtaClickListener(onCtaClicked, 1))
        this.webView = hostCtaWebView
        setCustomContentDescription(description)
        addView(webView)

        val constraintSet = ConstraintSet()
        // Cloning after addView puts the web view in the set before its constraints are added.
        constraintSet.clone(this)
        // Sides 1 to 4 are ConstraintSet LEFT, RIGHT, TOP and BOTTOM, and 0 is PARENT_ID, so each
        // edge is tied to the same edge of this layout.
        constraintSet.connect(webView.id, 1, 0, 1)
        constraintSet.connect(webView.id, 2, 0, 2)
        constraintSet.connect(webView.id, 3, 0, 3)
        constraintSet.connect(webView.id, 4, 0, 4)
        constraintSet.applyTo(this)
    }

    override fun loadContent(renderConfig: RenderConfig) {
        // A null htmlContent leaves the current page as it is.
        renderConfig.htmlContent?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
    }

    override fun trackViews(tracker: ImpressionTracker, purpose: TrackingPurpose) {
        // A tracker that is not a ViewabilityTracker fails this cast with ClassCastException.
        val viewabilityTracker = tracker as ViewabilityTracker
        viewabilityTracker.registerView(this, purpose)
        viewabilityTracker.registerView(webView, purpose)
    }

    fun setContentUrl(url: String) {
        webView.loadUrl(url)
    }
}
