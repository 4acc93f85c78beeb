package app.media

/** Shared buffers of the animation copies. */
object AnimationUtils {
    /** Scratch table of an arc's cumulative length at each degree, 0 to 90 (ArcMotion fills it). */
    val arcTable = FloatArray(91)

    /**
     * Runs a suspended animation on from [continuation]; nothing calls it to animate yet, so it
     * finishes at once.
     */
    @JvmStatic
    fun resumeChannel(owner: AnimationTarget?, channel: Channel?, time: Long, block: ((Any?) -> Any?)?, continuation: SuspendContinuation): Any? = Unit
}
