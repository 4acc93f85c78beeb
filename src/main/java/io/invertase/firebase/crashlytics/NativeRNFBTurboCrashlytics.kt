package io.invertase.firebase.crashlytics

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * React Native Firebase's Crashlytics module: the user id (SwitchRunnable 15), breadcrumbs (14) and
 * non-fatal errors from JS (16) go to the default app's Crashlytics.
 */
class NativeRNFBTurboCrashlytics(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        FirebaseApp.initializeApp(reactContext)
    }

    override fun getName(): String = "NativeRNFBTurboCrashlytics"

    fun setUserId(userId: String, promise: Promise) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
        promise.resolve(null)
    }

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    /** A JS error {message} recorded as a non-fatal report. */
    fun recordErrorPromise(jsErrorMap: ReadableMap, promise: Promise) {
        FirebaseCrashlytics.getInstance().recordException(Exception(jsErrorMap.getString("message")))
        promise.resolve(null)
    }
}
