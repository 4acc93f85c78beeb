/*
 * Writes a value into the Realtime Database at a path. set looks up the database for the app name
 * and URL and passes the "value" entry of props to the repo's setValue; a props map without
 * "value" passes null.
 */
package io.invertase.firebase.database

import app.media.codec.Path
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap

/** React Native Firebase's Realtime Database reference module: `set` writes props.value at a path. */
class NativeRNFBTurboDatabaseReference(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRNFBTurboDatabaseReference"

    fun set(appName: String, dbURL: String, path: String, props: ReadableMap, promise: Promise) {
        fd.FirebaseDatabase.getInstance(appName, dbURL).repo.setValue(Path(path), props.toHashMap()["value"])
        // The promise resolves as soon as setValue returns and carries no result.
        promise.resolve(null)
    }
}
