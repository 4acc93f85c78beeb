package app.shared

import android.content.SharedPreferences
import com.google.firebase.FirebaseApp

/** React Native Firebase's saved preferences (settings JS gave before an instance starts). */
class SettingsStore private constructor() {
    fun preferences(): SharedPreferences =
        FirebaseApp.getInstance().applicationContext.getSharedPreferences("io.invertase.firebase", 0)

    fun getPreferences(): SharedPreferences = preferences()

    fun putBoolean(key: String, value: Boolean?) {
        preferences().edit().putBoolean(key, value == true).apply()
    }

    companion object {
        @JvmField
        val instance = SettingsStore()
    }
}
