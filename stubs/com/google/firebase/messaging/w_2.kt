// Stand-in for Firebase Cloud Messaging's internal (shrunk) class w_2, as app.splash.ActivityCallbacks
// calls it: K() runs once the app's first activity is created, started or resumed. z() is messaging's
// service starter (e its queue of message intents, b the service class it resolved); G tells whether
// the app holds the wake lock permission; J(online) is messaging's online flag.
// R8 merged other classes into it whose own code reads its fields b, c, d and e (kotlin-reflect's
// not-found classes: pelvanix.x; audio routing, a pager, a provider's value through get()); their
// logic is the project's own, outside this stand-in (the spring animation: app.cache.SpringVectorAnimation).
package com.google.firebase.messaging

open class w_2() {
    @JvmField var online: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    fun J(online: Boolean) {
        this.online = online
    }

    open fun K() {
    }

    /** The value it provides (b). */
    open fun get(): Any? = b

    fun G(context: android.content.Context): Boolean =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == android.content.pm.PackageManager.PERMISSION_GRANTED

    companion object {
        private val starter by lazy { w_2().apply { e = java.util.ArrayDeque<android.content.Intent>() } }

        @JvmStatic
        fun z(): w_2 = starter
    }
}
