package audio.player

/** Sample rates (Hz) a stream falls back to, in order, when the device refuses the one asked for. */
object CommonSampleRates {
    val values = listOf(48000, 44100, 32000, 22050, 16000, 11025, 8000)
}
