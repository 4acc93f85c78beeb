package app.ads

import java.sql.Timestamp

/** Something with an optional timestamp in epoch milliseconds, read by [TimestampExtractor]. */
interface ExtractionContext {
    val timestamp: Long?
}

/** Epoch milliseconds as a [Timestamp]. */
internal fun Long.toTimestamp(): Timestamp = Timestamp(this)
