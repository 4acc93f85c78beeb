package app.ads

import android.content.Context
import android.content.SharedPreferences
import app.ads.errors.ConfigError
import java.util.concurrent.atomic.AtomicReference

/** What [ConfigManager] reports a config request's outcome to: the SDK's start. */
interface ConfigHolder {
    /** Where an accepted config goes. */
    val configStore: AtomicReference<SdkConfig?>
    /** Where the reply is stored under "config". */
    val sharedPreferences: SharedPreferences
    val connectivityChecker: ConnectivityChecker
    /** Report a failure at once, without falling back to a stored config. */
    val forceRefresh: Boolean

    fun onConfigReady()

    fun onConfigError(error: ConfigError)

    /** Takes the stored config; false when it can't be used. */
    fun applyStoredConfig(): Boolean
}

/** Holds the context the online check reads. */
class ConnectivityChecker(val context: Context)
