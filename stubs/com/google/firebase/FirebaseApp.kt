// Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common, not served): a named app
// that the Firebase services are got for. Apps are made on first use by name; "[DEFAULT]" is the
// default app. initializeApp gives them the application context; get(type) makes each component
// once per app (its constructor takes the app). Part of the Firebase stand-in, see README.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String) {
    private val components = HashMap<Class<*>, Any>()

    val applicationContext: Context
        get() = checkNotNull(context) { "FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first." }

    @Synchronized
    fun <T : Any> get(type: Class<T>): T = type.cast(components.getOrPut(type) { type.getConstructor(FirebaseApp::class.java).newInstance(this) })

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = HashMap<String, FirebaseApp>()

        @Volatile
        private var context: Context? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            this.context = context.applicationContext ?: context
            return getInstance()
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
