package app.splash

import android.os.Looper
import android.view.View
import app.coroutines.MetricType
import app.startup.events.ReactEventTracker
import app.startup.metrics.AppLaunchTracker
import com.aitomochatapp.Launch
import com.aitomochatapp.R
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import expo.modules.splashscreen.SplashScreenOptions
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The splash screen: shown at launch, held while JS holds it, faded out and removed on hide. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashScreenTest {
    @Before
    fun reset() {
        SplashScreenState.keepSplash = true
        SplashScreenState.userControlled = false
    }

    /** Runs the main thread for ms of test time, a frame (16 ms) at a time. */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            looper.idle()
            looper.idleFor(Duration.ofMillis(16))
        }
        looper.idle()
    }

    @Test
    fun launchShowsTheSplashAndHeldItStays() {
        val activity = Launch.start().get()
        val window = activity.window.decorView
        val icon = window.findViewById<View>(R.id.splashscreen_icon_view)!!
        assertNotNull(icon)
        println("screenshot: " + Launch.screenshot(window, "splash.png").absolutePath)

        val module = SplashModule()
        assertEquals(true, OptionsHandler(module, 0).invoke(arrayOf()))
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
        OptionsHandler(module, 1).invoke(arrayOf())
        idle(2000)
        assertTrue(SplashScreenState.keepSplash)
        assertTrue(icon.isAttachedToWindow)
        assertEquals(1f, (icon.parent as View).alpha)
    }

    @Test
    fun hideFadesTheSplashOutAndRemovesIt() {
        val activity = Launch.start().get()
        val splashView = activity.window.decorView.findViewById<View>(R.id.splashscreen_icon_view)!!.parent as View
        OptionsHandler(SplashModule(), 1).invoke(arrayOf())
        idle(200)
        assertTrue(splashView.alpha < 1f && splashView.isAttachedToWindow)
        idle(1000)
        assertTrue(!splashView.isAttachedToWindow)
        assertNull(activity.window.decorView.findViewById<View>(R.id.splashscreen_icon_view))
    }

    @Test
    fun setOptionsRefusesANegativeDuration() {
        Launch.start()
        val module = SplashModule()
        val bad = SplashScreenOptions().apply { duration = -5; fade = true }
        val refused = OptionsHandler(module, 2).invoke(arrayOf(bad)) as Job
        val good = OptionsHandler(module, 2).invoke(arrayOf(SplashScreenOptions().apply { duration = 150; fade = true })) as Job
        idle(10)
        assertTrue(refused.isCancelled)
        assertTrue(good.isCompleted && !good.isCancelled)
        assertEquals(150L, (SplashScreenState.splash!!.fifth as SplashFadeAction).duration)
    }

    @Test
    fun startupMarkersAreRecordedWithTheirTimes() {
        Launch.start()
        ReactMarker.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_START)
        ReactMarker.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_END)
        val seen = ReactEventTracker.recorded()
        assertTrue(seen.keys.containsAll(listOf("RUN_JS_BUNDLE_START", "RUN_JS_BUNDLE_END")))
        assertTrue(seen.values.all { it > 0 })
        assertTrue(AppLaunchTracker.metrics().any { it.type == MetricType.BundleLoadTime && it.value >= 0 })
    }
}
