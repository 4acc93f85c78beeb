package expo.modules.audio

import expo.modules.kotlin.sharedobjects.SharedObject

/** expo-audio's player, a shared object JS holds; the audio issue gives it its work. */
class AudioPlayer : SharedObject() {
  companion object {
    /** The log tag. */
    @JvmField
    val A: String = "AudioPlayer"
  }
}
