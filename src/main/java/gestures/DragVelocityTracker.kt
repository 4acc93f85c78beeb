package gestures

import velocity.AxisVelocityTracker

/** Tracks a drag's velocity on both axes. */
class DragVelocityTracker {
    @JvmField
    val xTracker = AxisVelocityTracker()
    @JvmField
    val yTracker = AxisVelocityTracker()
}
