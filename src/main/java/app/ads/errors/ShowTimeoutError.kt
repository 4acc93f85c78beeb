/*
 * Reports a show operation that timed out. The message and details text are fixed, so only the
 * exception varies.
 */
package app.ads.errors

import java.util.concurrent.TimeoutException

class ShowTimeoutError(val exception: TimeoutException?) : AdShowError(
    "CB_406",
    "CB_SHOW_TIMED_OUT",
    "Ad show has failed.",
    "Operation has timed out. " + "Show operation exceeded timeout of 5000ms",
    "Try again. If the problem persists, contact Chartboost Support and provide your console logs.",
    exception
) {

    /**
     * Holds the same text that is added to the message.
     */
    val details = "Show operation exceeded timeout of 5000ms"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // details is the same constant on every instance, so equality depends on the exception
        // alone.
        return other is ShowTimeoutError && details == other.details && exception == other.exception
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
