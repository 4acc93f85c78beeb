/*
 * Reports an ad load that timed out, with optional details and the TimeoutException.
 */
package app.ads.errors

import java.util.concurrent.TimeoutException

class LoadTimeoutError(val details: String?, val exception: TimeoutException?) : AdLoadError(
    "CB_322",
    "CB_LOAD_TIMED_OUT",
    "Ad load has failed.",
    "Operation has timed out. " + (details ?: ""),
    "Try again. Typically, this issue should resolve itself. If the issue persists, contact Chartboost Support and provide a copy of your network and console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoadTimeoutError && details == other.details && exception == other.exception
    }

    override fun hashCode(): Int {
        // Starting from 0 gives the same hash as starting from the hash of details. For example,
        // details "a" with no exception gives 31*97 = 3007.
        var result = 0
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
