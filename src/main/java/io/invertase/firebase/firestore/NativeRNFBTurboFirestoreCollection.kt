package io.invertase.firebase.firestore

import app.firestore.pipeline.FirestoreRegistry
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * React Native Firebase's Firestore collection module: a query over a collection or a collection
 * group, with filters, orderings and a limit, read from the cache or the server.
 */
class NativeRNFBTurboFirestoreCollection(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRNFBTurboFirestoreCollection"

    /**
     * [filters]: {fieldPath, operator, value}; [orders]: {fieldPath, direction}; [options]: limit or
     * limitToLast; [getOptions]: source "cache", "server" or "default". Resolves {source, documents, metadata}.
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
            val fromCache = getOptions.hasKey("source") && getOptions.getString("source") == "cache"
            val documents = query.get().map { (documentPath, data) -> NativeRNFBTurboFirestore.documentMap(documentPath.toString(), data, fromCache) }
            val result = Arguments.makeNativeMap(mapOf("source" to "get", "documents" to documents))
            result.putMap("metadata", Arguments.makeNativeMap(mapOf("fromCache" to fromCache, "hasPendingWrites" to false)))
            promise.resolve(result)
        } catch (e: Exception) {
            NativeRNFBTurboFirestore.reject(promise, e)
        }
    }
}
