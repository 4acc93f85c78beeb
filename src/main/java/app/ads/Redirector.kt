package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ads.StoreUrlRewriter.toPlayStoreUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** What a [Redirector] needs: the context that opens a destination and the client that follows redirects. */
class RedirectConfig(val context: Context, val client: OkHttpClient)

/** Failed redirect resolution that still knows the last [location] reached. */
class RedirectException(val location: String, message: String) : Exception(message)

/** Where a click's redirect steps are reported. */
interface RedirectLogger {
    fun onSuccess(message: String)
    fun onFailure(message: String)
}

/** Follows a click URL's HTTP redirects, one hop at a time. */
class RedirectResolver(private val client: OkHttpClient) {
    /** The URL the redirects end at; more than [maxHops] hops fail with the last location. */
    suspend fun resolve(maxHops: Int, initialUrl: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            var url = initialUrl
            var hops = 0
            while (url.startsWith("http://") || url.startsWith("https://")) {
                val location = client.newCall(Request.Builder().url(url).head().build()).execute().use { response ->
                    if (response.isRedirect) response.header("Location") else null
                } ?: break
                if (hops == maxHops) {
                    throw RedirectException(url, "Too many redirects")
                }
                hops++
                url = if (Uri.parse(location).scheme != null) location else java.net.URL(java.net.URL(url), location).toString()
            }
            url
        }
    }
}

/** Resolves a click's URL and opens where it ends. */
class Redirector(val redirectConfig: RedirectConfig) {
    val resolver = RedirectResolver(redirectConfig.client.newBuilder().followRedirects(false).followSslRedirects(false).build())

    /** Opens the request's URL (a market:// link as its Play Store page) in another app. */
    suspend fun execute(request: RedirectRequest, logger: RedirectLogger?) {
        val target = request.toPlayStoreUrl()
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            redirectConfig.context.startActivity(intent)
            logger?.onSuccess("Opened ${target.url}")
        } catch (e: Exception) {
            logger?.onFailure("Cannot open ${target.url}: $e")
            Logger2.e("Cannot open ${target.url}", e)
        }
    }
}
