package Ka

/** An audio renderer event for the listener (shrunk name); kind 6 is an audio sink error. */
class AudioEventTask(private val dispatcher: AudioEvents, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> dispatcher.listener?.onAudioSinkError(error)
            else -> dispatcher.listener?.onAudioCodecError(error)
        }
    }
}
