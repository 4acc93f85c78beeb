package app.video

/** A video frame release's display timing: the vsync period and the offset to release at. */
class FrameReleaseHelper {
    @JvmField
    var vsyncDurationNs: Long = -9223372036854775807L

    @JvmField
    var vsyncOffsetNs: Long = -9223372036854775807L
}
