/*
 * Runs queued work on the activity's next draw pass as a DrawExecutor, and removes itself from the
 * decor view's draw listeners once the fully drawn report has happened or the deadline has passed.
 * execute stores the action and then either invalidates the decor view when a draw is already
 * awaited, or posts a task to the next animation frame. attachTo registers the draw listener,
 * onDraw runs the stored action, and run, posted back to the view, does the removal later on the
 * view's thread.
 */
package compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import androidx.activity.ComponentActivity

import com.unity3d.services.ads.operation.show.b_2

/**
 * Runs a pending action on the next draw and stops listening once the fully drawn
 * report is done or the deadline has passed.
 */
class FullyDrawnOnDrawListener(val activity: ComponentActivity) : DrawExecutor,
    ViewTreeObserver.OnDrawListener, Runnable {

    /**
     * Only the latest action is kept, so a second execute before a draw replaces the first.
     */
    var pendingAction: Runnable? = null
    var drawPending: Boolean = false

    // Listening ends at the latest 10 seconds after creation.
    val deadline: Long = SystemClock.uptimeMillis() + 10000

    override fun execute(runnable: Runnable) {
        pendingAction = runnable
        val decorView = activity.window.decorView
        if (drawPending) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(b_2(this, 7))
        }
    }

    fun attachTo(decorView: View) {
        if (!drawPending) {
            drawPending = true
            decorView.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun onDraw() {
        val action = pendingAction
        if (action != null) {
            action.run()
            pendingAction = null
            val fullyDrawnReporter = activity.fullyDrawnReporter
            val reportedFullyDrawn = fullyDrawnReporter.isFullyDrawnReported
            if (reportedFullyDrawn) {
                drawPending = false
                activity.window.decorView.post(this)
                return
            }
            return
        }
        if (SystemClock.uptimeMillis() > deadline) {
            drawPending = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
