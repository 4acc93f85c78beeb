package analytics

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

/** The player's analytics collector: event times for the periods of [periodQueue], events to its listeners. */
class AnalyticsCollector {
    /** The queue of playing periods: the one being read. */
    class PeriodQueue(@JvmField var readingPeriod: Any? = null)

    class EventTime(@JvmField val realtimeMs: Long, @JvmField val periodId: MediaPeriodId?)

    @JvmField val periodQueue = PeriodQueue()

    @JvmField val listeners = ArrayList<(EventTime, Int, AnalyticsEvent) -> Unit>()

    fun generateEventTime(periodId: MediaPeriodId?): EventTime = EventTime(android.os.SystemClock.elapsedRealtime(), periodId)

    fun sendEvent(eventTime: EventTime, eventId: Int, event: AnalyticsEvent) {
        for (listener in listeners) listener(eventTime, eventId, event)
    }
}
