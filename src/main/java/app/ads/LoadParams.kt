/*
 * Bundles a request with optional banner dimensions, plus a RequestTracker created new for each
 * instance. Equality and hashing use the request and the dimensions but not the tracker.
 */
package app.ads

class LoadParams(
        val appRequest: AppRequest,
        val bannerHeight: Int?,
        val bannerWidth: Int?
) {
    val tracker = RequestTracker()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadParams) return false
        return appRequest == other.appRequest &&
                bannerHeight == other.bannerHeight &&
                bannerWidth == other.bannerWidth
    }

    override fun hashCode(): Int {
        var result = appRequest.hashCode()
        // Cache requests are always flagged as such
        result = 31 * result + true.hashCode()
        result = 31 * result + (bannerHeight?.hashCode() ?: 0)
        result = 31 * result + (bannerWidth?.hashCode() ?: 0)
        return result
    }

    /**
     * The isCacheRequest value printed here is fixed text, not a field.
     */
    override fun toString(): String = "LoadParams(appRequest=$appRequest, isCacheRequest=true, bannerHeight=$bannerHeight, bannerWidth=$bannerWidth)"
}
