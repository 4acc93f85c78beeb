/*
 * Reports a clickthrough URL that could not be used, together with the IllegalArgumentException
 * behind it when there is one.
 */
package app.ads.errors

import app.text.StringFormatter

class InvalidClickthroughError(val url: String?, val exception: IllegalArgumentException?) :
    AdRenderError(
        "CB_502",
        "CB_RENDER_INVALID_CLICKTHROUGH_URL",
        "Clickthrough has failed.",
        StringFormatter.concat(
            "Invalid or unrecognized clickthrough. URL: ",
            url ?: "unknown",
            ". Details: ",
            "Invalid clickthrough URL format"
        ),
        "N/A",
        exception
    ) {

    /**
     * Holds the same fixed text that the message passes to concat, so every instance has equal
     * details.
     */
    val details = "Invalid clickthrough URL format"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because details never differs, equality in effect depends on url and exception.
        return other is InvalidClickthroughError && url == other.url && details == other.details && exception == other.exception
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        // The details hash is the same for every instance, but it still shifts the url term by 31.
        result = 31 * result + details.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
