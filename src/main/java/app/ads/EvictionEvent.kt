/*
 * Records why a cached URL was evicted, as an ExpiryReason paired with that URL.
 */
package app.ads

import java.net.URL

data class EvictionEvent(val reason: ExpiryReason, val url: URL) {
    override fun toString(): String {
        return "Evicted(reason=$reason, url=$url)"
    }
}
