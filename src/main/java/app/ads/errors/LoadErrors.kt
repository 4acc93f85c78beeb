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

/** The ad's assets could not be downloaded ([viewError] ASSETS_DOWNLOAD_FAILURE). */
class AssetsDownloadError(val viewError: app.ads.view.CbViewError) : AdLoadError(
    "CB_310", "CB_LOAD_$viewError",
    "Ad load has failed.",
    "The ad's assets could not be downloaded.",
    "Check the network and try again.",
    null
)

/** Show was asked for with no ad loaded. */
class NoCachedAdError : AdShowError(
    "CB_400", "CB_SHOW_NO_CACHED_AD",
    "Ad show has failed.",
    "No ad is loaded.",
    "Load an ad and wait for it to succeed before showing it.",
    null
)
