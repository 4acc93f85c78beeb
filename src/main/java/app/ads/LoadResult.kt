package app.ads

import app.network.RequestError

/**
 * Class representing the output of the Ad Load operation.
 *
 * @property appRequest The {@link AppRequest} instance that was used
 * to initiate the Ad loading logic.
 * @property adUnit The loaded Ad, when it succeeded.
 * @property error The failure reason, when it failed.
 * @property requestResponseCodeNs The latency of the API call.
 * @property readDataNs The duration in nanoseconds it took to read
 * the response data
 */
class LoadResult(
    val appRequest: AppRequest,
    val adUnit: AdUnit?,
    val error: RequestError?,
    val requestResponseCodeNs: Long,
    val readDataNs: Long,
) {

    /**
     * Both timings are set to 0. A result built here never equals one that carries measured
     * timings.
     */
    internal constructor(
        appRequest: AppRequest,
        adUnit: AdUnit? = null,
        error: RequestError?,
    ) : this(appRequest, adUnit, error, 0L, 0L)

    /**
     * All five fields are compared, including both timings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadResult) return false

        if (appRequest != other.appRequest) return false
        if (adUnit != other.adUnit) return false
        if (error != other.error) return false
        if (requestResponseCodeNs != other.requestResponseCodeNs) return false
        if (readDataNs != other.readDataNs) return false

        return true
    }

    /**
     * Fields are combined in the same order equals checks them, multiplying by 31 at each step. A
     * null adUnit or error adds 0.
     */
    override fun hashCode(): Int {
        var result = appRequest.hashCode()

        result = 31 * result + (adUnit?.hashCode() ?: 0)

        result = 31 * result + (error?.hashCode() ?: 0)

        result = 31 * result + requestResponseCodeNs.hashCode()

        result = 31 * result + readDataNs.hashCode()

        return result
    }

    override fun toString(): String {
        return "LoadResult(" +
                "appRequest=$appRequest, " +
                "adUnit=$adUnit, " +
                "error=$error, " +
                "requestResponseCodeNs=$requestResponseCodeNs, " +
                "readDataNs=$readDataNs" +
                ")"
    }

}
