package crash

/** Crashlytics' settings as last fetched (collection switched on or off). */
interface SettingsProvider {
    fun isCollectionEnabled(): Boolean
}
