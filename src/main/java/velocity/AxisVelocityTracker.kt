package velocity

/** Tracks positions on one axis over time and gives the velocity they show. */
class AxisVelocityTracker {
    private val times = ArrayList<Long>()
    private val positions = ArrayList<Float>()

    fun addDataPoint(timeMillis: Long, position: Float) {
        times.add(timeMillis)
        positions.add(position)
    }

    /** The velocity in px/s between the first and last point, limited to ±[maximumVelocity]. */
    fun calculateVelocity(maximumVelocity: Float): Float {
        if (times.size < 2 || times.last() == times.first()) return 0f
        val velocity = (positions.last() - positions.first()) * 1000f / (times.last() - times.first())
        return velocity.coerceIn(-maximumVelocity, maximumVelocity)
    }
}
