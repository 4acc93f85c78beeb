/*
 * Describes a render failure caused by an asset that could not be used, and keeps the url, details
 * and cause so that errors can be compared by value.
 */
package app.ads.errors

import app.text.StringFormatter

class AssetUnavailableError(
    val url: String?,
    val details: String?,
    val exception: Throwable?
) : AdRenderError(
    "CB_503",
    "CB_RENDER_ASSET_UNAVAILABLE",
    "Ad rendering has failed.",
    StringFormatter.concat("Asset is unavailable. URL: ", url ?: "unknown", ". Details: ", details ?: ""),
    "N/A",
    exception
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetUnavailableError) return false

        if (url != other.url) return false
        if (details != other.details) return false
        if (exception != other.exception) return false

        return true
    }

    /**
     * The hash uses the same three fields that equals compares, so equal errors hash alike. With
     * all three null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }
}
