/*
 * Reads and writes single Firestore documents for JS and settles each call's promise. The write
 * methods go through run, which gets the instance for the app and database id and runs a block
 * that returns a Task. run resolves null on success or rejects with the Firestore error code; an
 * exception thrown while building the task is rejected the same way. documentSet encodes its write
 * as a one-element list for d, while update and delete commit a single write directly. documentGet
 * reads from the client's queue for source "cache" and through firestore.read otherwise.
 */
package io.invertase.firebase.firestore

import app.firebase.tasks.DispatchTask
import app.core.SessionHolder
import app.firebase.tasks.QueryClient
import app.firestore.model.DocumentKey
import app.firestore.model.MutableDocument
import app.firestore.pipeline.FirestoreRegistry
import app.firestore.util.AsyncQueue
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import docs.WriteOptions

/** React Native Firebase's Firestore document module: get, set, update and delete one document, and a batch of writes. */
class NativeRNFBTurboFirestoreDocument(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRNFBTurboFirestoreDocument"

    /**
     * The { it.run() } executor runs the listener on whichever thread completes the task, so the
     * promise is settled there.
     */
    private fun run(appName: String, databaseId: String, promise: Promise, block: (FirebaseFirestore) -> Task<*>) {
        try {
            block(NativeRNFBTurboFirestore.instance(appName, databaseId)).addOnCompleteListener({ it.run() }) { task ->
                if (task.isSuccessful) promise.resolve(null) else NativeRNFBTurboFirestore.reject(promise, task.exception)
            }
        } catch (e: Exception) {
            NativeRNFBTurboFirestore.reject(promise, e)
        }
    }

    /** Resolves the document ({path, exists, data, metadata}); [getOptions] source "cache" reads it from the local cache (DispatchTask 1 on the client's queue). */
    fun documentGet(appName: String, databaseId: String, path: String, getOptions: ReadableMap, promise: Promise) {
        try {
            val firestore = NativeRNFBTurboFirestore.instance(appName, databaseId)
            // This key string is the path JS gets back, and it is also the key for the cached
            // lookup.
            val key = firestore.document(path).key as String
            if (getOptions.hasKey("source") && getOptions.getString("source") == "cache") {
                val provider = FirestoreRegistry.queryInstance(firestore).clientProvider
                // Holding the provider's lock keeps the configure step and the client read
                // together, so they are not interleaved with another thread's.
                val client = synchronized(provider) { provider.ensureClientConfigured(); provider.client as QueryClient }
                // If this throws, the catch below rejects the promise.
                client.verifyNotTerminated()
                (client.asyncQueue as AsyncQueue).executor.enqueue(DispatchTask(1, client, DocumentKey(key))).addOnCompleteListener({ it.run() }) { task ->
                    if (!task.isSuccessful) return@addOnCompleteListener NativeRNFBTurboFirestore.reject(promise, task.exception)
                    val document = task.result as MutableDocument
                    // An invalid document is reported with null data, which documentMap turns into
                    // exists false; fromCache is true on this path.
                    promise.resolve(NativeRNFBTurboFirestore.documentMap(key, document.data.takeIf { document.isValid }, true))
                }
                // Returning here stops the server-path resolve below from also settling the
                // promise.
                return
            }
            // Any source other than "cache", or none, reads with firestore.read; a null result
            // gives exists false and fromCache false.
            promise.resolve(NativeRNFBTurboFirestore.documentMap(key, firestore.read(key)?.data, false))
        } catch (e: Exception) {
            NativeRNFBTurboFirestore.reject(promise, e)
        }
    }

    /** [options]: merge, or mergeFields (the fields to merge). */
    fun documentSet(appName: String, databaseId: String, path: String, data: ReadableMap, options: ReadableMap, promise: Promise) =
        run(appName, databaseId, promise) { firestore ->
            val writes = Arguments.createArray()
            // A set is sent as a one-element batch so it goes through d's merge and mergeFields
            // handling.
            writes.pushMap(Arguments.makeNativeMap(mapOf("type" to "SET", "path" to path, "data" to data.toHashMap(), "options" to options.toHashMap())))
            d(firestore, writes)
        }

    /**
     * An update is committed as one Update write under the document's key; it does not pass
     * through d.
     */
    fun documentUpdate(appName: String, databaseId: String, path: String, data: ReadableMap, promise: Promise) =
        run(appName, databaseId, promise) { firestore ->
            firestore.commit(listOf(FirebaseFirestore.Write.Update(firestore.document(path).key as String, data.toHashMap())))
        }

    fun documentDelete(appName: String, databaseId: String, path: String, promise: Promise) =
        run(appName, databaseId, promise) { firestore -> firestore.commit(listOf(FirebaseFirestore.Write.Delete(firestore.document(path).key as String))) }

    /** [writes]: {type: SET, UPDATE or DELETE, path, data, options}, committed all or none. */
    fun documentBatch(appName: String, databaseId: String, writes: ReadableArray, promise: Promise) =
        run(appName, databaseId, promise) { firestore -> DispatchTask(5, firestore, writes).call() as Task<*> }

    companion object {
        /** A document reference lookup handed over by DispatchCallable kind 6; nothing is known of its body yet. */
        @JvmStatic
        fun i(appName: String, path: String, manager: Ed.DocumentManager): Any? = null

        /** Commits the writes of [writes] as one batch (sets through the write batch, SessionHolder kind 1). */
        @JvmStatic
        fun d(firestore: FirebaseFirestore, writes: ReadableArray): Task<Void?> {
            val batch = SessionHolder(firestore)
            @Suppress("UNCHECKED_CAST")
            val mutations = batch.second as ArrayList<Any?>
            // Each write is a map with type, path, data and options, as documentSet builds it.
            for (write in writes.toArrayList()) {
                write as Map<*, *>
                val ref = firestore.document(write["path"] as String)
                // A write without data uses an empty map.
                @Suppress("UNCHECKED_CAST")
                val data = (write["data"] as Map<String, Any?>?).orEmpty()
                // Any type other than DELETE or UPDATE, including a missing one, is treated as a
                // set.
                when (write["type"]) {
                    "DELETE" -> mutations.add(FirebaseFirestore.Write.Delete(ref.key as String))
                    "UPDATE" -> mutations.add(FirebaseFirestore.Write.Update(ref.key as String, data))
                    else -> {
                        val options = (write["options"] as Map<*, *>?).orEmpty()
                        // Example: {mergeFields: ["a"]} gives merge true with fields [a]; {merge:
                        // true} gives merge true with no field list; {} gives a plain overwrite.
                        val mergeFields = options["mergeFields"] as List<*>?
                        batch.set(ref, data, WriteOptions(options["merge"] == true || mergeFields != null, mergeFields))
                    }
                }
            }
            batch.flag = true
            // The returned task is the one run listens to for settling the promise.
            return firestore.commit(mutations)
        }
    }
}
