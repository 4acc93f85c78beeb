package app.auth

import com.google.firebase.appcheck.interop.AppCheckTokenListener
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider

/** Firestore's App Check credentials: the token provider once it is there, and the token listener. */
class AppCheckCredentials(@JvmField val tokenListener: AppCheckTokenListener) {
    @JvmField
    var provider: InteropAppCheckTokenProvider? = null
}
