/*
 * Reports a load failure of no known kind, with optional details and cause compared by value.
 */
package app.ads.errors

class UnknownLoadError(val details: String?, val exception: Throwable?) : AdLoadError(
    "CB_300",
    "CB_LOAD_UNKNOWN_ERROR",
    "Ad load has failed.",
    "An unknown error has occurred. " + (details ?: ""),
    "Try again. If the problem persists, contact Chartboost Support and provide your console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownLoadError) return false

        if (details != other.details) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal errors hash alike; with both fields null the hash is 0.
        var result = details?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
