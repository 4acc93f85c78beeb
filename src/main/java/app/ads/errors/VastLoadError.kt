/*
 * Reports a load failure from VAST processing, and keeps the optional details and cause.
 */
package app.ads.errors

class VastLoadError(val details: String?, val exception: Throwable?) : AdLoadError(
    "CB_319",
    "CB_LOAD_VAST_ERROR",
    "Ad load has failed.",
    "VAST error. " + (details ?: ""),
    "Try again. Typically, this issue should resolve itself. If the issue persists, contact Chartboost Support and provide a copy of your network and console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VastLoadError) return false

        // Exceptions compare by reference, because Throwable keeps the equals it inherits from
        // Object.
        if (details != other.details) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
