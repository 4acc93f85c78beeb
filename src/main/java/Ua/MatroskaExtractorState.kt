package Ua

import android.util.SparseArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput

/** Times in a growing list (shrunk name of Media3's LongArray): [a] adds one. */
class TimeList {
    @JvmField
    val values = ArrayList<Long>()

    fun a(value: Long) {
        values.add(value)
    }
}

/**
 * The Matroska extractor's state (shrunk name; fields named as the element readers set them):
 * the block being read (G its step, M/N its track number and size, K/L its laces, J the lace,
 * H its time, O its flags), the current track entry [u], the cues [C]/[D] and segment positions.
 */
class MatroskaExtractorState {
    @JvmField val b = VarintReader()
    @JvmField val c = SparseArray<MatroskaTrack>()
    @JvmField val g = ParsableByteArray(4)
    @JvmField val i = ParsableByteArray(4)
    @JvmField val n = ParsableByteArray()
    @JvmField var B: Long = -9223372036854775807L
    @JvmField var C: TimeList = TimeList()
    @JvmField var D: TimeList = TimeList()

    /** Whether the cues are being read. */
    @JvmField var inCues: Boolean = false
    @JvmField var E: Boolean = false
    @JvmField var G: Int = 0
    @JvmField var H: Long = 0L
    @JvmField var I: Long = 0L
    @JvmField var J: Int = 0
    @JvmField var K: Int = 0
    @JvmField var L: IntArray = IntArray(1)
    @JvmField var M: Int = 0
    @JvmField var N: Int = 0
    @JvmField var O: Int = 0
    @JvmField var P: Int = 0
    @JvmField var Q: Boolean = false
    @JvmField var R: Long = 1000000L
    @JvmField var q: Long = -1L
    @JvmField var r: Long = -1L
    @JvmField var w: Int = -1
    @JvmField var x: Long = -1L

    /** The track entry being read. */
    lateinit var u: MatroskaTrack

    /** Fails unless a track entry is being read. */
    fun c(id: Int) {
        if (!::u.isInitialized) throw Ia.MalformedContainerException.a("Element $id must be in a TrackEntry", null)
    }

    /** Fails unless the cues are being read. */
    fun a(id: Int) {
        if (!inCues) throw Ia.MalformedContainerException.a("Element $id must be in a Cues", null)
    }

    /** Reads the block header into [g] until it holds [length] bytes. */
    fun f(input: ExtractorInput, length: Int) {
        if (g.limit() >= length) return
        if (g.capacity() < length) g.ensureCapacity(maxOf(g.capacity() * 2, length))
        input.readFully(g.data, g.limit(), length - g.limit())
        g.setLimit(length)
    }

    /** A timecode in microseconds ([R] nanoseconds a tick). */
    fun k(timecode: Long): Long = Util.scaleLargeTimestamp(timecode, R, 1000L)

    /** Hands [size] bytes of sample data to the track's output; returns how many. */
    fun l(input: ExtractorInput, track: MatroskaTrack, size: Int, isBlockGroup: Boolean): Int {
        val output = track.X as TrackOutput
        var remaining = size
        while (remaining > 0) remaining -= output.sampleData(input, remaining, false)
        return size
    }

    /** Commits a sample to the track's output. */
    fun d(track: MatroskaTrack, timeUs: Long, flags: Int, size: Int, offset: Int) {
        (track.X as TrackOutput).sampleMetadata(timeUs, flags, size, offset, track.j)
    }
}
