package audio.player

/** The app's audio session: a recorder or stream activates it before it takes the microphone. */
class AudioSession {
    var isActive = false
        private set

    companion object {
        @JvmStatic
        fun activate(session: AudioSession) {
            session.isActive = true
        }
    }
}
