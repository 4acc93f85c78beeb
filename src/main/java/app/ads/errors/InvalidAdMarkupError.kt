package app.ads.errors

/**
 * Describes an ad markup string that is invalid or empty.
 */
data class InvalidAdMarkupError(
    private val markup: String?,
    private val cause: Throwable?
) : AdLoadError(
    "CB_310", "CB_LOAD_INVALID_ADM",
    "Ad load has failed.",
    "Ad markup string is invalid or empty. ${markup ?: ""}",
    "Contact Chartboost Support or the mediator's support and provide a copy of your network traffic logs.",
    cause
)
