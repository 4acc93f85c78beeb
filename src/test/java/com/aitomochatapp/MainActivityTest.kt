package com.aitomochatapp

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The program's start: `mvn -q test -Dtest=MainActivityTest` prints the window and writes target/main-activity.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Test
    fun launchesThroughTheRealStart() {
        val activity = Launch.start().get()
        assertTrue(activity.application is MainApplication)
        val window = activity.window.decorView
        print(Launch.describe(window))
        println("screenshot: " + Launch.screenshot(window, "main-activity.png").absolutePath)
        assertTrue(window.width > 0 && window.height > 0)
    }
}
