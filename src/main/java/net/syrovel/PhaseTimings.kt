package net.syrovel

import java.util.Date

/**
 * Per-phase timestamps of a request, plus request and response body sizes.
 *
 * All fields use [java.util.Date] for timestamps and [kotlin.Long] for byte counts.
 */
internal data class PhaseTimings(
    val fetchStart: Date?,
    val dnsStart: Date?,
    val dnsEnd: Date?,
    val connectStart: Date?,
    val connectEnd: Date?,
    val secureConnectStart: Date?,
    val secureConnectEnd: Date?,
    val requestHeadersStart: Date?,
    val requestHeadersEnd: Date?,
    val requestBodyStart: Date?,
    val requestBodyEnd: Date?,
    val responseHeadersStart: Date?,
    val responseHeadersEnd: Date?,
    val responseBodyEnd: Date?,
    val requestBodyBytes: Long?,
    val responseBodyBytes: Long?,
)
