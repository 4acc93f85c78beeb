package app.player

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** Maps a value to its next one (SwitchRunnable 10). */
fun interface ValueTransform<T> {
    fun apply(value: T): T
}

/** What the player plays: its [timeline], the playing period, its position and the position asked for (µs). */
class PlaybackInfo(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: MediaPeriodId,
    @JvmField val position: Long,
    @JvmField val requestedPosition: Long
)

/** The timelines of a playlist's items, one after another. */
class ConcatenatedTimeline(@JvmField val timelines: List<Timeline>) : Timeline() {
    private fun child(index: Int, count: (Timeline) -> Int): Pair<Int, Int> {
        var first = 0
        for (i in timelines.indices) {
            val size = count(timelines[i])
            if (index < first + size) return i to first
            first += size
        }
        throw IndexOutOfBoundsException(index.toString())
    }

    private fun firstOf(child: Int, count: (Timeline) -> Int): Int = (0 until child).sumOf { count(timelines[it]) }

    override fun getWindowCount(): Int = timelines.sumOf { it.windowCount }

    override fun getPeriodCount(): Int = timelines.sumOf { it.periodCount }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        val (child, firstWindow) = child(windowIndex) { it.windowCount }
        timelines[child].getWindow(windowIndex - firstWindow, window, defaultPositionProjectionUs)
        val firstPeriod = firstOf(child) { it.periodCount }
        window.firstPeriodIndex += firstPeriod
        window.lastPeriodIndex += firstPeriod
        return window
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        val (child, firstPeriod) = child(periodIndex) { it.periodCount }
        timelines[child].getPeriod(periodIndex - firstPeriod, period, setIds)
        period.windowIndex += firstOf(child) { it.windowCount }
        if (setIds) period.uid = Pair(child, period.uid)
        return period
    }

    override fun getIndexOfPeriod(uid: Any): Int {
        val (child, childUid) = uid as? Pair<*, *> ?: return C_INDEX_UNSET
        val index = child as? Int ?: return C_INDEX_UNSET
        if (index !in timelines.indices || childUid == null) return C_INDEX_UNSET
        val local = timelines[index].getIndexOfPeriod(childUid)
        return if (local == C_INDEX_UNSET) C_INDEX_UNSET else firstOf(index) { it.periodCount } + local
    }

    override fun getUidOfPeriod(periodIndex: Int): Any {
        val (child, firstPeriod) = child(periodIndex) { it.periodCount }
        return Pair(child, timelines[child].getUidOfPeriod(periodIndex - firstPeriod))
    }

    private companion object {
        const val C_INDEX_UNSET = -1
    }
}

/**
 * The player's side of playback updates (SwitchRunnable 27): updates come in batches ([pendingCount]);
 * the last of a batch applies the new timeline to the playlist's [holders] and [updatePlayback].
 */
class MediaPlayerController(@JvmField var lastInfo: PlaybackInfo) {
    class Holder {
        @JvmField
        var timeline: Timeline = Timeline.EMPTY
    }

    /** One change applied: the info, its reason, whether the position changed, the discontinuity, the position and window. */
    class Change(
        @JvmField val info: PlaybackInfo,
        @JvmField val reason: Int,
        @JvmField val positionChanged: Boolean,
        @JvmField val discontinuityReason: Int,
        @JvmField val positionUs: Long,
        @JvmField val windowIndex: Int
    )

    @JvmField
    var pendingCount = 0

    @JvmField
    var pendingPosition = 0

    @JvmField
    var hasPendingUpdate = false

    @JvmField
    var pendingWindow = -1

    @JvmField
    var pendingWindowPosition = 0L

    @JvmField
    val holders = ArrayList<Holder>()

    @JvmField
    val period = Timeline.Period()

    @JvmField
    val changes = ArrayList<Change>()

    /** The window of the playing period, or the window asked for while the timeline is empty. */
    fun currentIndex(): Int =
        if (lastInfo.timeline.isEmpty) pendingWindow else lastInfo.timeline.getPeriodByUid(lastInfo.periodId.periodUid, period).windowIndex

    fun updatePlayback(
        info: PlaybackInfo,
        reason: Int,
        positionChanged: Boolean,
        discontinuityReason: Int,
        positionUs: Long,
        windowIndex: Int,
        seekProcessed: Boolean
    ) {
        lastInfo = info
        changes.add(Change(info, reason, positionChanged, discontinuityReason, positionUs, windowIndex))
    }
}
