/*
 * Reports a render failure of no known kind, with optional details and cause compared by value.
 */
package app.ads.errors

class RenderUnknownError(val details: String?, val exception: Throwable?) : AdRenderError(
    "CB_500",
    "CB_RENDER_UNKNOWN_ERROR",
    "Ad rendering has failed.",
    "An unknown error has occurred. " + (details ?: ""),
    "Try again. If the problem persists, contact Chartboost Support and provide your console logs.",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderUnknownError) return false

        if (details != other.details) return false
        // Throwable does not override equals, so two errors match only when they hold the same
        // exception instance or both hold none.
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details?.hashCode() ?: 0
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
