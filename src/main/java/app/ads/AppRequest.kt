/*
 * Describes one ad request by id and location. Later steps fill in its mutable fields: the bid
 * response, banner data, ad unit and the two tracking flags. Equality, hashing and toString all
 * cover every field, including the mutable ones.
 */
package app.ads

public class AppRequest(
        val requestId: Int,
        val location: String,
        var bidResponse: String?
) {
    var bannerData: BannerData? = null
    var adUnit: AdUnit? = null
    var isTrackedCache: Boolean = false
    var isTrackedShow: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRequest) return false
        return requestId == other.requestId &&
                location == other.location &&
                bidResponse == other.bidResponse &&
                bannerData == other.bannerData &&
                adUnit == other.adUnit &&
                isTrackedCache == other.isTrackedCache &&
                isTrackedShow == other.isTrackedShow
    }

    /**
     * The hash includes the var fields. Changing any of them while the request is in a HashSet, or
     * is a HashMap key, leaves it in the wrong bucket, and lookups then fail.
     */
    override fun hashCode(): Int {
        var result = requestId
        result = 31 * result + location.hashCode()
        result = 31 * result + (bidResponse?.hashCode() ?: 0)
        result = 31 * result + (bannerData?.hashCode() ?: 0)
        result = 31 * result + (adUnit?.hashCode() ?: 0)
        result = 31 * result + isTrackedCache.hashCode()
        result = 31 * result + isTrackedShow.hashCode()
        return result
    }

    override fun toString(): String = "AppRequest(id=$requestId, location=$location, bidResponse=$bidResponse, bannerData=$bannerData, adUnit=$adUnit, isTrackedCache=$isTrackedCache, isTrackedShow=$isTrackedShow)"
}
