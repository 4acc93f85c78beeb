/*
 * Reports an ad asset that could not be fetched as an AdLoadError with code CB_320.
 */
package app.ads.errors

/**
 * A null url shows as unknown and null details as empty text, so a null url and details "timeout"
 * read "URL: unknown. Details: timeout".
 */
data class AssetUnavailableError2(
    private val url: String?,
    private val details: String?,
    private val cause: Throwable?,
) : AdLoadError(
    "CB_320", "CB_LOAD_ASSET_UNAVAILABLE",
    "Ad load has failed.",
    "Asset is unavailable. URL: ${url ?: "unknown"}. Details: ${details ?: ""}",
    "Try again. Typically, this issue should resolve itself. If the issue persists, contact Chartboost Support and provide a copy of your network and console logs.",
    cause
)
