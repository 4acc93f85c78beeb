package androidx.media3.exoplayer.smoothstreaming

/** Media3's SmoothStreaming media source (media3-exoplayer-smoothstreaming is not served): its factory class only. */
class SsMediaSource {
    class Factory
}
