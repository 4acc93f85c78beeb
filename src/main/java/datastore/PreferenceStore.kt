package datastore

/** Stored preferences by key. */
class PreferenceStore {
    val values = HashMap<String, Any?>()
}
