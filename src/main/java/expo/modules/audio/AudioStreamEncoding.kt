package expo.modules.audio

/** The sample format of a microphone stream, as JS names it. */
enum class AudioStreamEncoding(val value: String) {
  INT16("int16"),
  FLOAT32("float32"),
}
