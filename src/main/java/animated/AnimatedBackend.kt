package animated

/** An animated image's frame and loop counts. */
class AnimationInfo(private val frameCount: Int, private val loopCount: Int) {
    fun getFrameCount(): Int = frameCount

    fun getLoopCount(): Int = loopCount
}

/** The backend that draws an animated image's frames. */
class AnimatedBackend(@JvmField val info: AnimationInfo)
