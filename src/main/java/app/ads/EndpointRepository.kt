package app.ads

import android.content.Context

/**
 * The ad server's endpoints under one base URL, read once from the application's meta-data
 * [SERVER_URL_KEY]. With no base URL set, every request fails as unreachable.
 */
class EndpointRepository(context: Context) {
    val baseUrl: String? = context.applicationInfo.metaData?.getString(SERVER_URL_KEY)?.trimEnd('/')

    fun url(endpoint: Endpoint): String = (baseUrl ?: "") + endpoint.path

    enum class Endpoint(val path: String) {
        CONFIG("/api/config"),
        INTERSTITIAL("/interstitial/get"),
        REWARDED("/reward/get"),
        CLICK("/api/click"),
    }

    companion object {
        const val SERVER_URL_KEY = "ads.server_url"
    }
}
