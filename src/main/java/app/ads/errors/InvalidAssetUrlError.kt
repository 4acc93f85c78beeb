package app.ads.errors

/**
 * Describes an invalid asset URL.
 */
data class InvalidAssetUrlError(
    private val url: String?,
    private val details: String?,
    private val cause: Exception?,
) : AdLoadError(
    "CB_318", "CB_LOAD_INVALID_ASSET_URL",
    "Ad load has failed.",
    "Invalid asset URL: ${url ?: "unknown"}. ${details ?: ""}",
    "N/A",
    cause
)
