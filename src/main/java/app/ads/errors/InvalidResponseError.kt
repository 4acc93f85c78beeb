/*
 * Reports an ad response that could not be parsed as an AdLoadError with code CB_309.
 */
package app.ads.errors

/**
 * The cause can be any Throwable, not just an Exception, and null details appends nothing.
 */
data class InvalidResponseError(
    private val details: String?,
    private val cause: Throwable?,
) : AdLoadError(
    "CB_309", "CB_LOAD_INVALID_RESPONSE",
    "Ad load has failed.",
    "Ad response was invalid/malformed and could not be parsed. ${details ?: ""}",
    "Contact Chartboost Support and provide a copy of your network traffic logs.",
    cause
)
