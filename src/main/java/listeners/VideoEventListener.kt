package listeners

/** A network's native video events. */
interface VideoEventListener {
    fun onVideoPlay()

    fun onVideoPause()

    fun onVideoEnd()

    fun onVideoMute()

    fun onVideoUnmute()
}
