package app.ads

import android.content.ContentResolver
import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** The OMID JS loader, as the SDK's components name it. */
typealias OmidJsLoader = app.omid.OmidJsLoader

/** Gives the reference the SDK's current config is kept in. */
fun interface ProviderSource {
    fun get(): AtomicReference<SdkConfig>
}

/** Reads the bundled OMID JS script (res/raw/omsdk_v1.js). */
class ResourceLoader(val context: Context, val contentResolver: ContentResolver) {
    fun load(): String? = context.resources.openRawResource(R.raw.omsdk_v1).bufferedReader().use { it.readText() }
}

/** The Open Measurement part of the config. */
class OmidConfig(val json: JSONObject) {
    val isEnabled: Boolean get() = json.optBoolean("isEnabled", false)
}

/** The config's Open Measurement settings ("omSdk"), absent when the server sends none. */
val SdkConfig.omidConfig: OmidConfig? get() = json.optJSONObject("omSdk")?.let(::OmidConfig)
