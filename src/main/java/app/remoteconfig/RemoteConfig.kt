package app.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import app.configstore.ConfigCacheClient
import app.configstore.ConfigContainer
import app.firebase.tasks.DispatchTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * An app's Remote Config: its work runs on [executor]; [metadataClient] keeps the fetch settings and
 * the custom signals in the app's preferences, [defaultsCache] the defaults.
 */
class RemoteConfig(@JvmField val app: FirebaseApp) {
    class MetadataClient(@JvmField val preferences: SharedPreferences) {
        @JvmField val customSignalsLock = Any()
        @JvmField val frcInfoLock = Any()

        fun getCustomSignals(): MutableMap<String, String> {
            val json = JSONObject(preferences.getString("customSignals", "{}")!!)
            val signals = LinkedHashMap<String, String>()
            for (key in json.keys()) signals[key] = json.getString(key)
            return signals
        }
    }

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The app's context. */
    @JvmField
    val a: Context = app.applicationContext

    /** The defaults, kept in one file. */
    @JvmField
    val defaultsCache = ConfigCacheClient(ConfigCacheClient.StorageClient(a, "frc_" + app.name + "_defaults.json"))

    /** Stores [defaults] as the values used until one is fetched (DispatchTask 17). */
    fun d(defaults: Map<String, String?>): Task<Any?> =
        Tasks.call(executor, DispatchTask(17, defaultsCache, ConfigContainer(JSONObject(defaults))))

    @JvmField
    val metadataClient = MetadataClient(app.applicationContext.getSharedPreferences("frc_" + app.name + "_firebase_settings", 0))

    companion object {
        @JvmStatic
        fun getInstance(app: FirebaseApp): RemoteConfig = app.get(RemoteConfig::class.java)
    }
}
