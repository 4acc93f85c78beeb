/*
 * Launches MainActivity under Robolectric and calls the ExpoSplashScreen module through
 * NativeModulesProxy, as JS would. It then moves the main looper's clock forward to watch the
 * splash view stay, fade and detach. SplashScreenState is static and outlives one activity, so it
 * is reset before each test. The launch helper gives a hook that runs once the activity exists but
 * before React content appears, and the tests call preventAutoHide there. The idle helper moves
 * time on frame by frame so that animations get their frames.
 */
package app.splash

import android.os.Looper
import android.view.View
import com.aitomochatapp.Launch
import com.aitomochatapp.MainActivity
import com.aitomochatapp.R
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.exception.ConversionException
import expo.modules.splashscreen.SplashScreenOptions
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
        // Both fields are static state shared across tests, and resetting them here keeps one
        // test's hold from carrying into the next.
        SplashScreenState.keepSplash = true
        SplashScreenState.userControlled = false
    }

    /** Runs the main thread for ms of test time, a frame (16 ms) at a time. */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // The step count is ms/16, with at least one step. For example, idle(10) still runs one 16
        // ms step, and idle(500) runs 31 steps, or 496 ms.
        repeat((ms / 16).toInt().coerceAtLeast(1)) {
            // idle runs what is due now before the clock moves, so work posted during the last
            // step runs first.
            looper.idle()
            looper.idleFor(Duration.ofMillis(16))
        }
        looper.idle()
    }

    /** JS's call of the splash module's function, as `requireNativeModule("ExpoSplashScreen")[name](...args)`. */
    private fun js(activity: ReactActivity, name: String, vararg args: Any?): Any? {
        val host = activity.reactDelegate!!.reactHost as ReactHostImpl
        val proxy = host.currentReactContext!!.getNativeModule(NativeModulesProxy::class.java)!!
        // callMethodSync returns the function's result directly. The first test checks that
        // preventAutoHide returns true.
        return proxy.callMethodSync("ExpoSplashScreen", name, args.toList())
    }

    /** Creates MainActivity, lets its JS run [beforeContent] as the bundle starts, then shows it. */
    private fun launch(beforeContent: (MainActivity) -> Unit = {}): ActivityController<MainActivity> =
        Launch.start { beforeContent(it.get()) }

    @Test
    fun launchShowsTheSplashAndHeldItStays() {
        // JS holds the splash as its bundle starts, before React content appears.
        val activity = launch { assertEquals(true, js(it, "preventAutoHide")) }.get()
        val window = activity.window.decorView
        val icon = window.findViewById<View>(R.id.splashscreen_icon_view)!!
        assertNotNull(icon)
        println("screenshot: " + Launch.screenshot(window, "splash.png").absolutePath)

        // Content appearing followed by internalMaybeHide is the path that would hide an unheld
        // splash. The checks below show that the JS hold keeps it.
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
        js(activity, "internalMaybeHide")
        idle(2000)
        assertTrue(SplashScreenState.keepSplash)
        assertTrue(icon.isAttachedToWindow)
        // Alpha is read on the icon's parent, the splash container, which is the view the fade
        // changes.
        assertEquals(1f, (icon.parent as View).alpha)
    }

    @Test
    fun hideFadesTheSplashOutAndRemovesIt() {
        val activity = launch { js(it, "preventAutoHide") }.get()
        val splashView = activity.window.decorView.findViewById<View>(R.id.splashscreen_icon_view)!!.parent as View
        idle(500)
        assertTrue(splashView.isAttachedToWindow && splashView.alpha == 1f)
        js(activity, "hide")
        // At 200 ms the fade has begun but the view is still attached. A further second removes it
        // from the window.
        idle(200)
        assertTrue(splashView.alpha < 1f && splashView.isAttachedToWindow)
        idle(1000)
        assertTrue(!splashView.isAttachedToWindow)
        assertNull(activity.window.decorView.findViewById<View>(R.id.splashscreen_icon_view))
        println("screenshot: " + Launch.screenshot(activity.window.decorView, "after-splash.png").absolutePath)
    }

    @Test
    fun setOptionsRefusesBadValues() {
        val activity = launch { js(it, "preventAutoHide") }.get()
        // A string where duration expects a number fails conversion with code CAST.
        val wrongType = assertThrows(ConversionException::class.java) { js(activity, "setOptions", mapOf("duration" to "slow")) }
        assertEquals(ConversionException.CAST, wrongType.code)
        // A duration of -5 is not kept: the fade action keeps SplashScreenOptions' default, while
        // the 150 below is kept. idle(10) lets the update apply before fifth is read.
        js(activity, "setOptions", mapOf("duration" to -5.0, "fade" to true))
        idle(10)
        assertEquals(SplashScreenOptions().duration, (SplashScreenState.splash!!.fifth as SplashFadeAction).duration)
        js(activity, "setOptions", mapOf("duration" to 150.0, "fade" to true))
        idle(10)
        assertEquals(150L, (SplashScreenState.splash!!.fifth as SplashFadeAction).duration)
    }
}
