/*
 * Immutable value pairing a connected flag with a TimelineSink transport.
 */
package app.network

data class NetworkState(
    val connected: Boolean,
    val transport: TimelineSink,
)
