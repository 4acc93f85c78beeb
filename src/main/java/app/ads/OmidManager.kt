/*
 * Activates OMSDK on construction and supplies the OMID JS script. loadOmidJs relies on a
 * firstLoad flag kept on OmidJsLoader, so all instances share it. The first call reads the script
 * from resources and saves it to preferences. Later calls read preferences and fall back to
 * resources. Each failure is logged instead of thrown.
 */
package app.ads

import android.content.Context
import app.omid.OmidJsLoader
import com.iab.omid.library.chartboost.Omid
import com.iab.omid.library.chartboost.adsession.Partner
import java.util.concurrent.atomic.AtomicReference

/**
 * Activates OMSDK and provides the OMID JS script, read from resources on the first load
 * and from shared preferences afterwards.
 */
class OmidManager(
    val applicationContext: Context,
    sharedPrefsHelper: OmidJsStore,
    resourcesLoader: ResourceLoader,
    val sdkConfig: AtomicReference<SdkConfig>,
) : OmManager {
    val partner: Partner = Partner.createPartner("Chartboost", "9.12.0")
    val omidJsLoader: OmidJsLoader = OmidJsLoader(sharedPrefsHelper, resourcesLoader)

    init {
        Omid.activate(applicationContext)
    }

    /**
     * This is false when no SDK config is set or the config has no OMID section.
     */
    val isEnabled: Boolean
        get() = sdkConfig.get()?.omidConfig?.isEnabled ?: false

    fun loadOmidJs(): String {
        val resources = omidJsLoader.resources as ResourceLoader
        val store = omidJsLoader.store as OmidJsStore
        val result = try {
            // The flag is cleared before loading, so a failed resource read here is not retried on
            // this branch, and later calls take the preferences path.
            if (OmidJsLoader.firstLoad) {
                OmidJsLoader.firstLoad = false
                try {
                    resources.load()?.let {
                        store.saveOmidJs(it)
                        it
                    }
                } catch (e: java.lang.Exception) {
                    Logger2.e("OmidJS resource file exception", e)
                    null
                }
            } else {
                // A missing or unreadable preference value falls through the elvis operator to a
                // fresh resource load, which is saved again.
                val omidJs = try {
                    store.prefs.getString("com.chartboost.sdk.omidjs", null)
                } catch (e: java.lang.Exception) {
                    Logger2.e("Load from shared prefs exception", e)
                    null
                } ?: try {
                    resources.load()?.let {
                        store.saveOmidJs(it)
                        it
                    }
                } catch (e: java.lang.Exception) {
                    Logger2.e("OmidJS resource file exception", e)
                    null
                }
                omidJs
            }
        } catch (e: java.lang.Exception) {
            Logger2.e("OmidJS exception", e)
            null
        }
        // Callers get an empty string, never null, when every source fails.
        return result ?: ""
    }
}
