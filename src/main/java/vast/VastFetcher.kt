package vast

import app.ads.NetworkService
import app.bridge.BridgeHost

/** A VAST failure with its VAST error [code] (301 fetch failed, 302 wrapper limit, 303 no ads …). */
class VastException(message: String, val code: Int) : M6.VastCodedException(message) {
    constructor(message: String, code: Int, flags: Int) : this(message, code)

    override val a: Int? get() = code
}

/** Fetches a VAST document (a wrapper's target) over the SDK's network service. */
class VastFetcher(private val networkService: NetworkService) {
    /** The VAST text at [url] (BridgeHost.fetchVast: 301 when the fetch fails, 303 when it is empty). */
    suspend fun fetchVast(url: String): Result<String> = BridgeHost(networkService).fetchVast(url)
}
