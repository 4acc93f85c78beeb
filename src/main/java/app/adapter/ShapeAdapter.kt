package app.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import org.json.JSONObject

/**
 * The updates configuration, read from the app's manifest meta-data: where updates come from
 * ([updateUrl], null when updates are off), the [requestHeaders] sent with each request, the
 * [runtimeVersion] an update must have, and the [scopeKey] (the update URL's origin) its rows are kept under.
 */
class ShapeAdapter(
    @JvmField val updateUrl: Uri?,
    @JvmField val requestHeaders: Map<String, String>,
    @JvmField val runtimeVersion: String,
) {
    @JvmField
    val scopeKey: String = updateUrl?.let { Uri.Builder().scheme(it.scheme).encodedAuthority(it.encodedAuthority).build().toString() } ?: "embedded"

    companion object {
        const val UPDATE_URL_KEY = "expo.modules.updates.EXPO_UPDATE_URL"
        const val REQUEST_HEADERS_KEY = "expo.modules.updates.UPDATES_CONFIGURATION_REQUEST_HEADERS_KEY"
        const val RUNTIME_VERSION_KEY = "expo.modules.updates.EXPO_RUNTIME_VERSION"

        @JvmStatic
        fun fromContext(context: Context): ShapeAdapter {
            val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            val headers = meta?.getString(REQUEST_HEADERS_KEY)?.let { JSONObject(it) }
            return ShapeAdapter(
                meta?.getString(UPDATE_URL_KEY)?.let(Uri::parse),
                headers?.keys()?.asSequence()?.associateWith { headers.getString(it) } ?: emptyMap(),
                meta?.getString(RUNTIME_VERSION_KEY) ?: "1",
            )
        }
    }
}
