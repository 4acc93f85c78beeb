package app.seek

/** Maps a time (µs) to a frame index. */
interface TimeToFrameMapper {
    fun toFrameIndex(timeUs: Long): Long
}
