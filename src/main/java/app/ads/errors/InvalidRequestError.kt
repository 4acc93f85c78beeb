/*
 * Reports a malformed ad request as an AdLoadError with code CB_308.
 */
package app.ads.errors

/**
 * Null details leaves only the fixed sentence in the message.
 */
data class InvalidRequestError(
    private val details: String?,
    private val cause: Exception?,
) : AdLoadError(
    "CB_308", "CB_LOAD_INVALID_REQUEST",
    "Ad load has failed.",
    "Ad request was invalid/malformed. ${details ?: ""}",
    "Contact Chartboost Support and provide a copy of your network traffic logs.",
    cause
)
