package fd

import app.media.codec.Repo
import connection.PersistentConnection

/** A Realtime Database instance (shrunk name): one per app and database URL, over its [repo]. */
class d_2 private constructor(@JvmField val appName: String, @JvmField val url: String) {
    @JvmField
    val repo = Repo(PersistentConnection())

    companion object {
        private val instances = HashMap<String, d_2>()

        @JvmStatic
        @Synchronized
        fun getInstance(appName: String, url: String): d_2 = instances.getOrPut("$appName|$url") { d_2(appName, url) }
    }
}
