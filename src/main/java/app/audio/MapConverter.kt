package app.audio

import android.media.AudioManager

/** The audio manager SwitchRunnable 6 gets on its initializer's thread. */
object MapConverter {
    @Volatile
    @JvmField
    var audioManager: AudioManager? = null
}
