package androidx.media3.exoplayer.dash

/** Media3's DASH media source (media3-exoplayer-dash is not served): its factory class only. */
class DashMediaSource {
    class Factory
}
