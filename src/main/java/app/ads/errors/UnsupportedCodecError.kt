/*
 * Reports an ad load that failed because the video codec is unsupported, and keeps the details and
 * cause.
 */
package app.ads.errors

class UnsupportedCodecError(val details: String?, val exception: Throwable?) : AdLoadError(
    "CB_321",
    "CB_LOAD_UNSUPPORTED_CODEC",
    "Ad load has failed.",
    "Video codec is unsupported. " + (details ?: ""),
    "Try again. Typically, this issue should resolve itself. If the issue persists, contact Chartboost Support and provide a copy of your network and console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsupportedCodecError) return false

        if (details != other.details) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // Details "a" with no exception gives a hash of 31*97 = 3007.
        var result = details?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
