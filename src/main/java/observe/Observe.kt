package observe

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import observability.SessionManager

/** The manifest embedded in the app. */
class EmbeddedManifest(@JvmField val json: JsonObject) {
    companion object {
        /** The value at a dotted [path] ("extra.eas.projectId"), or null. */
        @JvmStatic
        fun valueAt(json: JsonObject?, path: String): JsonElement? {
            var current: JsonElement? = json
            for (key in path.split('.')) {
                current = (current as? JsonObject)?.get(key) ?: return null
            }
            return current
        }
    }
}

/** Sends the app's metrics of [projectId] to [endpoint]. */
class MetricsClient(
    @JvmField val context: ReactApplicationContext,
    @JvmField val sessionManager: SessionManager,
    @JvmField val projectId: String,
    @JvmField val endpoint: String,
)
