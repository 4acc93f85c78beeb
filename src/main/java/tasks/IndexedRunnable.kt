package tasks

import speech.SpeechAudioRecorder

/** A task by kind: 16 records the speech recorder's audio until it stops. */
class IndexedRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 16) (target as SpeechAudioRecorder).record()
    }
}
