package preferences.migration

import android.content.SharedPreferences

/** Old shared preferences to move into the preferences store: all of them, or only [keysToMigrate]. */
class PrefsSnapshot(val sharedPreferences: SharedPreferences, val keysToMigrate: Set<String>?)
