/*
 * One pre-draw listener handles three kinds of target, chosen by type. Type 0 starts visibility
 * tracking for a VisibilityTracker. Type 1 passes the target to another handler and returns its
 * result. Any other value reads the anchor and content screen positions again and repositions. The
 * target is cast according to type, so a mismatched pair throws ClassCastException during drawing.
 */
package app.ads

import android.view.ViewTreeObserver
import app.layout.AnchoredViewPositioner

class PreDrawListener(
    private val target: Any?,
    private val type: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        return when (type) {
            0 -> {
                val owner = target as VisibilityTracker
                // Start tracking only once, on the main dispatcher
                if (owner.trackingJob == null) {
                    owner.trackingJob = Gl.CoroutineCalls.D(
                        Gl.CoroutineCalls.b(Ll.MainDispatcher.a),
                        CoroutineErrorHandler(Gl.CoroutineExceptionHandlerKey.a, 1),
                        null,
                        VisibilityTrackingTask(0, null, owner),
                        2
                    )
                }
                // Returning true lets the current draw go ahead.
                true
            }

            1 -> com.vungle.ads.internal.i_2.a(target as com.vungle.ads.internal.i_2)
            else -> {
                val positioner = target as AnchoredViewPositioner
                // Both screen locations are refreshed on every pre-draw, just before
                // updatePosition is called.
                positioner.anchorView.getLocationOnScreen(positioner.anchorLocation)
                positioner.contentView.getLocationOnScreen(positioner.contentLocation)
                positioner.updatePosition()
                true
            }
        }
    }
}
