package timeline

import java.util.Date

/** A timeline in use and when it was last used. */
class TimelineEntry(@JvmField val timeline: Timeline, @JvmField var lastUsed: Date)
