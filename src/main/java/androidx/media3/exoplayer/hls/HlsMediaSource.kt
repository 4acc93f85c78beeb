package androidx.media3.exoplayer.hls

/** Media3's HLS media source (media3-exoplayer-hls is not served): its factory class only. */
class HlsMediaSource {
    class Factory
}
