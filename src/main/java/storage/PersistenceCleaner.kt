package storage

import android.content.Context

/** Deletes a Firestore database's local store. */
object PersistenceCleaner {
    @JvmStatic
    fun clear(context: Context?, lock: Any, databaseId: String) {
        synchronized(lock) { context?.deleteDatabase("firestore.$databaseId") }
    }
}
