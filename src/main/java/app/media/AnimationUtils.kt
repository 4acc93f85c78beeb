package app.media

/** Shared buffers of the animation copies. */
object AnimationUtils {
    /** Scratch table of an arc's cumulative length at each degree, 0 to 90 (ArcMotion fills it). */
    val arcTable = FloatArray(91)
}
