package app.ads.errors

/** A load asked for before the SDK started. */
class SessionNotStartedError : AdLoadError(
    "CB_320", "CB_LOAD_SESSION_NOT_STARTED",
    "Ad load has failed.",
    "The SDK has not been started.",
    "Start the SDK and wait for it to succeed before loading ads.",
    null
)

/** The ad server had no bid for the request. */
class NoAdFoundError(val details: String?) : AdLoadError(
    "CB_304", "CB_LOAD_NO_AD_FOUND",
    "Ad load has failed.",
    "No ad found. ${details ?: ""}",
    "Try again later; the ad server had no ad for this location.",
    null
)
