package com.aitomochatapp

import android.os.Looper
import android.view.View
import app.coroutines.MetricType
import app.splash.SplashScreenState
import app.startup.events.ReactEventTracker
import app.startup.metrics.AppLaunchTracker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The program's start: `mvn -q test -Dtest=MainActivityTest` prints the window and writes target/main-activity.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun launchesThroughTheRealStart() {
        SplashScreenState.keepSplash = true
        SplashScreenState.userControlled = false
        val activity = Launch.start().get()
        assertTrue(activity.application is MainApplication)
        val window = activity.window.decorView
        print(Launch.describe(window))
        println("screenshot: " + Launch.screenshot(window, "main-activity.png").absolutePath)
        assertTrue(window.width > 0 && window.height > 0)

        // Nothing fired by hand: the React host logged the bundle and startup markers, the first draw
        // CONTENT_APPEARED, each once and in the order they happened.
        val order = listOf("RUN_JS_BUNDLE_START", "RUN_JS_BUNDLE_END", "APP_STARTUP_END", "CONTENT_APPEARED")
        val seen = ReactEventTracker.recorded()
        assertTrue(seen.keys.containsAll(order))
        val times = order.map { seen.getValue(it) }
        assertEquals(times.sorted(), times)
        assertTrue(AppLaunchTracker.metrics().any { it.type == MetricType.BundleLoadTime && it.value >= 0 })

        // JS held nothing: content appearing released the splash, which fades out on its own.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertNull(window.findViewById<View>(R.id.splashscreen_icon_view))
    }
}
