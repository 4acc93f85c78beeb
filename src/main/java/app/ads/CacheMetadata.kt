/*
 * Pairs a cached URL with its expiry time in milliseconds, printable as two key=value lines.
 */
package app.ads

internal data class CacheMetadata(val originalUrl: String, val expiryTimestampMillis: Long) {
    fun describe(): String {
        return "url=$originalUrl\nexpiry=$expiryTimestampMillis"
    }
}
