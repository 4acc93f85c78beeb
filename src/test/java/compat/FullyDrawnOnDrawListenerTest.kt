package compat

import android.os.Looper
import com.aitomochatapp.Launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On MainActivity, the listener runs an action on the next draw and stops listening once fully drawn is reported. */
@RunWith(RobolectricTestRunner::class)
class FullyDrawnOnDrawListenerTest {
    @Test
    fun runsOnTheNextDrawAndStopsOnceFullyDrawn() {
        val activity = Launch.start().get()
        val decor = activity.window.decorView
        val listener = FullyDrawnOnDrawListener(activity)
        listener.attachTo(decor)
        var runs = 0
        listener.execute { runs++ }
        assertEquals(0, runs)
        decor.viewTreeObserver.dispatchOnDraw()
        assertEquals(1, runs)

        activity.reportFullyDrawn()
        listener.execute { runs++ }
        decor.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runs)
        assertFalse(listener.drawPending)

        // No longer listening: a later draw runs nothing.
        listener.pendingAction = Runnable { runs++ }
        decor.viewTreeObserver.dispatchOnDraw()
        assertEquals(2, runs)
    }
}
