// Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common, not served): a named app
// that the Firebase services are got for. Apps are made on first use by name; "[DEFAULT]" is the
// default app. Part of the Firebase stand-in, see README.
package com.google.firebase

class FirebaseApp private constructor(val name: String) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = HashMap<String, FirebaseApp>()

        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
