package net.syrovel

import java.util.Date

/**
 * Snapshot of network request timings.
 *
 * Time fields are nullable; the total duration is always set.
 */
data class Timings(
    val fetchStart: Date?,
    val domainLookupStart: Date?,
    val domainLookupEnd: Date?,
    val connectStart: Date?,
    val connectEnd: Date?,
    val secureConnectionStart: Date?,
    val secureConnectionEnd: Date?,
    val requestStart: Date?,
    val requestEnd: Date?,
    val responseStart: Date?,
    val responseEnd: Date?,
    val totalDuration: Double,
)
