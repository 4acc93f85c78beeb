package vast

import app.ads.Logger2
import app.ads.NetworkRequest
import app.ads.NetworkService

/** A VAST failure with its VAST error [code] (301 fetch failed, 302 wrapper limit, 303 no ads …). */
class VastException(message: String, val code: Int) : Exception(message)

/** Fetches a VAST document (a wrapper's target) over the SDK's network service. */
class VastFetcher(private val networkService: NetworkService) {
    suspend fun fetchVast(url: String): Result<String> {
        return runCatching {
            val response = networkService.execute(NetworkRequest(url))
            if (!response.isSuccessful) {
                throw VastException("Failed to fetch VAST. HTTP response code: ${response.statusCode}", 301)
            }
            val vastXml = response.text
            if (vastXml.isEmpty()) {
                throw VastException("Received empty VAST response.", 303)
            }
            vastXml
        }.recoverCatching { e ->
            val code = (e as? VastException)?.code ?: 301
            Logger2.e("VAST fetch failed: url=$url, vastErrorCode=$code, message=${e.message}", e)
            if (e is VastException) {
                throw e
            }
            throw VastException("Error fetching VAST from URL: $url. ${e.message}", 301)
        }
    }
}
