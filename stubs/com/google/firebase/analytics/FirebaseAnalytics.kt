// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics is not served): one per
// process; its measurement client `a` (shrunk name) keeps whether collection is on, the user id, the
// events logged while it is on and the user properties.
// Part of the Firebase stand-in, see README.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    class Measurement {
        @Volatile
        @JvmField
        var collectionEnabled = true

        @Volatile
        @JvmField
        var userId: String? = null

        fun zzq(enabled: Boolean) {
            collectionEnabled = enabled
        }

        fun zzo(userId: String?) {
            this.userId = userId
        }

        /** Events logged while collection is on, in order: (name, parameters). */
        @JvmField
        val events: MutableList<Pair<String, Bundle>> = java.util.Collections.synchronizedList(ArrayList())

        /** User properties set, by name. */
        @JvmField
        val userProperties = java.util.concurrent.ConcurrentHashMap<String, Any>()

        fun zzh(name: String, parameters: Bundle) {
            if (collectionEnabled) events.add(name to Bundle(parameters))
        }

        fun zzk(origin: String?, name: String, value: Any?, isPublic: Boolean) {
            if (value == null) userProperties.remove(name) else userProperties[name] = value
        }
    }

    @JvmField
    val a = Measurement()

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
