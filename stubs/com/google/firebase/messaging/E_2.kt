// Stand-in for Firebase Cloud Messaging's wake lock holder under the shrunk build's name
// (firebase-messaging is not served): b starts the messaging service (no wake lock is held here).
// Part of the Firebase stand-in, see README.
package com.google.firebase.messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent

object E_2 {
    @JvmStatic
    fun b(context: Context, intent: Intent): ComponentName? = context.startService(intent)
}
