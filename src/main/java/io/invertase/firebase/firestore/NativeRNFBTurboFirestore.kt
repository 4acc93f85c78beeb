package io.invertase.firebase.firestore

import app.firebase.tasks.DispatchTask
import app.firestore.pipeline.EmulatorTask
import app.firestore.pipeline.FirestoreRegistry
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * React Native Firebase's Firestore module ("NativeRNFBTurboFirestore"): settings JS gives are saved
 * per instance ("app:db") and applied when the instance is first used (FirestoreRegistry); the
 * emulator is set once per instance, before its first use (EmulatorTask).
 */
class NativeRNFBTurboFirestore(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        FirebaseApp.initializeApp(reactContext)
    }

    override fun getName(): String = "NativeRNFBTurboFirestore"

    /** Saves cacheSizeBytes, host, persistence, ssl and serverTimestampBehavior for the instance. */
    fun settings(appName: String, databaseId: String, settings: ReadableMap, promise: Promise) {
        DispatchTask(7, settings.toHashMap(), FirestoreRegistry.buildInstanceKey(appName, databaseId)).call()
        promise.resolve(null)
    }

    fun useEmulator(appName: String, databaseId: String, host: String, port: Int, promise: Promise) {
        try {
            EmulatorTask(appName, databaseId, host, port).call()
            promise.resolve(null)
        } catch (e: Exception) {
            reject(promise, e)
        }
    }

    companion object {
        /** The instance of "app:db", with its saved settings applied on first use. */
        fun instance(appName: String, databaseId: String): FirebaseFirestore = FirestoreRegistry.getInstance(appName, databaseId)

        /** Rejects with a Firestore error's code as JS sees it (ABORTED is "firestore/aborted"); any other failure is "firestore/unknown". */
        fun reject(promise: Promise, error: Exception?) {
            promise.reject(code(error), error?.message, error)
        }

        fun code(error: Exception?): String =
            "firestore/" + ((error as? FirebaseFirestoreException)?.code?.name?.lowercase()?.replace('_', '-') ?: "unknown")

        /** A document as JS gets it: its path, whether it exists, its fields and the snapshot's metadata. */
        fun documentMap(path: String, data: Map<String, Any?>?, fromCache: Boolean): WritableMap {
            val map = Arguments.makeNativeMap(mapOf("path" to path, "exists" to (data != null), "data" to data))
            map.putMap("metadata", Arguments.makeNativeMap(mapOf("fromCache" to fromCache, "hasPendingWrites" to false)))
            return map
        }
    }
}
