/*
 * Saves the OMID JS script in shared preferences under a fixed key, and logs any failure instead
 * of throwing it.
 */
package app.ads

import android.content.SharedPreferences

class OmidJsStore(val prefs: SharedPreferences) {

    fun saveOmidJs(omidJs: String) {
        try {
            prefs.edit().putString("com.chartboost.sdk.omidjs", omidJs).apply()
        } catch (e: Exception) {
            Logger2.e("Save to shared prefs exception", e)
        }
    }
}
