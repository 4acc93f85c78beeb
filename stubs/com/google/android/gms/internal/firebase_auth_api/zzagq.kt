// Stand-in for Firebase Auth's internal check whether an app may sign in with Facebook through a
// generic OAuth provider; the Facebook Android SDK is not in this app, so it may not.
package com.google.android.gms.internal.firebase_auth_api

import com.google.firebase.FirebaseApp

object zzagq {
    @JvmStatic
    fun zza(app: FirebaseApp): Boolean = false
}
