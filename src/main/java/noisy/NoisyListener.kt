package noisy

/** Told when audio is about to become noisy (headphones unplugged). */
fun interface NoisyListener {
    fun onAudioBecomingNoisy()
}
