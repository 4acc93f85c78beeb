package ads

/** A loaded ad's video: its controller and its playback position. */
interface LoadedAd {
    fun controller(): Controller

    fun setPosition(position: Long)

    interface Controller {
        fun reset()
    }
}
