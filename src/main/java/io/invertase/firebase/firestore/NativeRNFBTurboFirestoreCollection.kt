package io.invertase.firebase.firestore

import app.firebase.tasks.DispatchTask
import app.firestore.pipeline.FirestoreQueryRequest
import app.firestore.pipeline.FirestoreRegistry
import app.tasks2.Source
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executors

/**
 * React Native Firebase's Firestore collection module: a query over a collection or a collection
 * group, with filters, orderings and a limit, read from the cache or the server.
 */
class NativeRNFBTurboFirestoreCollection(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRNFBTurboFirestoreCollection"

    /**
     * [filters]: {fieldPath, operator, value}; [orders]: {fieldPath, direction}; [options]: limit or
     * limitToLast; [getOptions]: source "cache", "server" or "default". Resolves {source, documents, metadata}
     * (DispatchTask 6 on [executor]).
     */
    fun collectionGet(
        appName: String,
        databaseId: String,
        path: String,
        type: String,
        filters: ReadableArray,
        orders: ReadableArray,
        options: ReadableMap,
        getOptions: ReadableMap,
        promise: Promise,
    ) {
        try {
            val firestore = NativeRNFBTurboFirestore.instance(appName, databaseId)
            var query = FirestoreRegistry.collectionOrGroup(firestore, path, type)
            for (filter in filters.toArrayList()) {
                filter as Map<*, *>
                query = query.where(filter["fieldPath"] as String, filter["operator"] as String, filter["value"])
            }
            for (order in orders.toArrayList()) {
                order as Map<*, *>
                query = query.orderBy(order["fieldPath"] as String, order["direction"] == "DESCENDING")
            }
            if (options.hasKey("limit")) query = query.limit(options.getDouble("limit").toLong())
            if (options.hasKey("limitToLast")) query = query.limitToLast(options.getDouble("limitToLast").toLong())
            val source = if (getOptions.hasKey("source")) Source.valueOf(getOptions.getString("source")!!.uppercase()) else Source.DEFAULT
            val request = FirestoreQueryRequest(FirestoreQueryRequest.Query(query, FirestoreRegistry.queryInstance(firestore)), firestore)
            // DispatchTask 6 waits for the query's first snapshot, so it runs off the calling thread.
            Tasks.call(executor, DispatchTask(6, request, source)).addOnCompleteListener({ it.run() }) { task ->
                if (task.isSuccessful) promise.resolve(task.result) else NativeRNFBTurboFirestore.reject(promise, task.exception)
            }
        } catch (e: Exception) {
            NativeRNFBTurboFirestore.reject(promise, e)
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool { Thread(it, "RNFBFirestoreCollection").apply { isDaemon = true } }
    }
}
