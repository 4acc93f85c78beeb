/*
 * Robolectric tests with native graphics that build the ad's call-to-action view, skip controls
 * and video ad view in an activity from Launch.start, check their sizes, child order and click
 * routing, and save screenshots through Launch.screenshot. Each test creates its views directly
 * and wires their callbacks to lambdas that record into a list. Because the views are not attached
 * to a window, each test measures and lays them out by hand before asserting and drawing.
 */
package app.ads

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.aitomochatapp.Launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The ad's call-to-action view, skip controls and video ad view, drawn to app/target/cta-view.png, skip-controls.png and video-ad-view.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdViewsTest {
    @Test
    fun drawsTheCtaViewAndTheSkipControls() {
        val activity = Launch.start().get()
        val clicks = ArrayList<String>()
        // Each callback appends a tag to clicks, so the last assertion checks both that every
        // control fires and the order the clicks arrive in.
        val cta = PersistentCtaWebView(activity) { clicks.add("cta") }
        cta.loadContent(RenderConfig("<html><body>Install</body></html>"))
        val controls = SkipControlsLayout(activity, "Timer", "Close", "Skip", { clicks.add("close") }, { clicks.add("skip") })
        // The chip is then expected to show 5 as its text, which is checked at the end of the
        // test.
        controls.timerChipView.setRemainingSeconds(5)
        // Visibility is set on each of the three controls so that all of them appear in
        // skip-controls.png.
        listOf(controls.timerChipView, controls.skipButton, controls.closeButton).forEach { it.visibility = View.VISIBLE }
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(cta)
            addView(controls)
        }
        // AT_MOST lets each child take its own wrap size up to a 1080x1920 screen, so the measured
        // size of cta comes from its dp size and padding rather than from the bounds.
        column.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        // Width and height are only set by layout; measure alone fills just measuredWidth and
        // measuredHeight.
        column.layout(0, 0, column.measuredWidth, column.measuredHeight)

        // The 320x60 dp web view inside 16 dp (sides) and 4 dp (top, bottom) of padding.
        assertEquals(Dimensions.dpToPx(320) + 2 * Dimensions.dpToPx(16), cta.width)
        // At a density of 1 this is 60 + 2 * 4 = 68 px, and the width is 320 + 2 * 16 = 352 px.
        assertEquals(Dimensions.dpToPx(60) + 2 * Dimensions.dpToPx(4), cta.height)
        assertEquals("Advertisement call to action", cta.contentDescription)
        Launch.screenshot(cta, "cta-view.png")
        Launch.screenshot(controls, "skip-controls.png")

        // The click goes to the inner webView, so the assertion below shows the cta callback is
        // reached through the web view.
        cta.webView.performClick()
        controls.skipButton.performClick()
        controls.closeButton.performClick()
        // The order follows the performClick calls, which shows that the close and skip lambdas
        // given to SkipControlsLayout are not swapped.
        assertEquals(listOf("cta", "skip", "close"), clicks)
        assertTrue(controls.timerChipView.text == "5")
    }

    @Test
    fun drawsTheVideoAdView() {
        val activity = Launch.start().get()
        // The controller gets a UiPoster and an empty lambda; the test only needs an object that
        // satisfies the interface.
        val callback = object : AdViewCallback { override val controller = AdViewController(UiPoster()) {} }
        // This sender has no thunk and no reporter, a click listener that does nothing and a
        // sendEvent that ignores its event, and it is typed as an interstitial.
        val sender = object : AppRequestSender {
            override val thunk: ImpressionThunk? = null
            override val adType: AdType = AdType.Interstitial
            override val clickListener = ClickListener {}
            override val eventReporter: EventReporter? = null
            override fun sendEvent(event: TrackingEventName, message: String) {}
        }
        val surface = SurfaceView(activity)
        // The last argument is a lambda that turns its argument into a plain WebView.
        val view = VideoAdView(activity, "<html><body>ad</body></html>", callback, sender, NativeBridgeCommand(), null, surface, SdkEventTracker()) { WebView(it) }
        // EXACTLY pins the view to a full 1080x1920 screen, so the centre pixel checked below is
        // at (540, 960).
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)

        // The video surface sits on the black backdrop, drawn first; the web view's container comes above it.
        assertEquals(surface, (view.getChildAt(0) as ViewGroup).getChildAt(0))
        assertEquals(view.webViewContainer, view.getChildAt(1))
        val png = BitmapFactory.decodeFile(Launch.screenshot(view, "video-ad-view.png").path)
        // Reading the saved PNG back checks the drawn output rather than only the view tree: the
        // pixel at 1080/2 by 1920/2 must be the black backdrop.
        assertEquals(Color.BLACK, png.getPixel(540, 960))
    }
}
