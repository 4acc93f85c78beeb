/*
 * Answers whether the app runs in Firebase Test Lab. isRunningInTestLab hands the module and
 * promise to SwitchRunnable 5, and b reads the "firebase.test.lab" system setting.
 */
package io.invertase.firebase.utils

import android.provider.Settings
import app.dispatch7.SwitchRunnable
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** React Native Firebase's utils module. */
class NativeRNFBTurboUtils(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRNFBTurboUtils"

    fun isRunningInTestLab(promise: Promise) = SwitchRunnable(5, this, promise).run()

    companion object {
        /** Resolves whether the app runs in Firebase Test Lab (SwitchRunnable 5). */
        @JvmStatic
        fun b(module: NativeRNFBTurboUtils, promise: Promise) {
            val resolver = module.getReactApplicationContext().contentResolver
            // Only the exact string "true" resolves true; a missing setting is read as null and
            // resolves false.
            promise.resolve("true" == Settings.System.getString(resolver, "firebase.test.lab"))
        }
    }
}
