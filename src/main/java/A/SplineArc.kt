package A

/** One arc of an arc spline: its [mode] and its time span, from (x0, y0) to (x1, y1). */
class SplineArc(
    @JvmField val mode: Int,
    @JvmField val startTime: Float,
    @JvmField val endTime: Float,
    @JvmField val x0: Float,
    @JvmField val y0: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
)
