/*
 * Carries the recorded details of one network request: its id, URL and method, an optional status
 * code, protocol and byte counts, its Timings, an optional error description and the redirects
 * followed.
 */
package net.syrovel

import java.util.UUID

/**
 * Snapshot of a recorded network request.
 */
data class NetworkRequest(
    val id: UUID,
    val url: String,
    val method: String,
    val statusCode: Int?,
    val networkProtocol: String?,
    val requestBytesSent: Long?,
    val responseBytesReceived: Long?,
    val timings: Timings,
    val errorDescription: String?,
    val redirects: List<Redirect>,
) {
    /**
     * Follows the data-class default format; timings and redirects print through the Timings and
     * List toString methods.
     */
    override fun toString(): String =
        "NetworkRequest(id=$id, url=$url, method=$method, statusCode=$statusCode, " +
            "networkProtocol=$networkProtocol, requestBytesSent=$requestBytesSent, " +
            "responseBytesReceived=$responseBytesReceived, timings=$timings, " +
            "errorDescription=$errorDescription, redirects=$redirects)"
}
