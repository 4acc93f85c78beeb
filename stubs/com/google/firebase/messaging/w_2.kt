// Stand-in for Firebase Cloud Messaging's internal (shrunk) class w_2, as app.splash.ActivityCallbacks
// calls it: K() runs once the app's first activity is created, started or resumed.
// R8 merged the project's record of not-found classes into it: b is the storage, c the module,
// d the package fragments by name and e the stand-in classes by request. z() is messaging's service
// starter (e its queue of message intents, b the service class it resolved); G tells whether the app
// holds the wake lock permission. As a spring animation (made from its springs) b, i, j and t are
// its duration, value, velocity and end velocity; J(online) is messaging's online flag.
package com.google.firebase.messaging

import animation.AnimVector
import animation.SpringAnimations
import naming.ClassIdentifier
import pelvanix.ClassRequest
import pelvanix.ContainingDeclaration

open class w_2() {
    constructor(animations: SpringAnimations) : this() {
        b = animations
    }

    @JvmField var online: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    fun J(online: Boolean) {
        this.online = online
    }

    fun b(start: AnimVector, end: AnimVector, velocity: AnimVector): Long = 0L

    fun i(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector = end

    fun j(playTimeNanos: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector = velocity

    fun t(start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector = velocity

    open fun K() {
    }

    /** The value it provides (b). */
    open fun get(): Any? = b

    fun G(context: android.content.Context): Boolean =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == android.content.pm.PackageManager.PERMISSION_GRANTED

    fun x(classId: ClassIdentifier, typeParametersCount: List<Int>): ContainingDeclaration =
        (e as (Any?) -> Any?).invoke(ClassRequest(classId, typeParametersCount)) as ContainingDeclaration

    companion object {
        private val starter by lazy { w_2().apply { e = java.util.ArrayDeque<android.content.Intent>() } }

        @JvmStatic
        fun z(): w_2 = starter
    }
}
