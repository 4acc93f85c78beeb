package fd

import app.media.codec.Repo
import connection.PersistentConnection

/** A Realtime Database instance (shrunk name): one per app and database URL, over its [repo]. */
class FirebaseDatabase private constructor(@JvmField val appName: String, @JvmField val url: String) {
    @JvmField
    val repo = Repo(PersistentConnection())

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        @Synchronized
        fun getInstance(appName: String, url: String): FirebaseDatabase = instances.getOrPut("$appName|$url") { FirebaseDatabase(appName, url) }
    }
}
