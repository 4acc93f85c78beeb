package app.firestore.pipeline

import app.firebase.tasks.AudioFocusManager
import app.firebase.tasks.CoreQuery
import app.firebase.tasks.ListenOptions
import app.firestore.collection.DocumentMap
import app.firestore.model.MutableDocument
import app.tasks2.FirestoreQuery
import app.tasks2.QueryGetListener
import app.tasks2.QuerySnapshot
import java.util.concurrent.Executor

/** A query get JS asked for: the query and the Firestore instance its results are serialized for. */
class FirestoreQueryRequest(@JvmField val query: Query, @JvmField val firestoreInstance: Any?) {
    /** The client a query runs on, made once on first use. */
    class ClientProvider(private val make: () -> Any?) {
        @JvmField
        var client: Any? = null

        fun ensureClientConfigured() {
            if (client == null) client = make()
        }
    }

    class Instance(@JvmField val clientProvider: ClientProvider)

    class Query(@JvmField val definition: FirestoreQuery, @JvmField val firestore: Instance) {
        /** Runs the query over the stored (the server's) documents on [executor] and hands its snapshot to [listener]; gives the registration. */
        fun addSnapshotListener(executor: Executor, options: ListenOptions, listener: QueryGetListener): Any {
            executor.execute {
                try {
                    val documents = definition.get().map { (path, data) -> MutableDocument.newFoundDocument(path, data) }.associateBy { it.key }
                    listener.onEvent(QuerySnapshot(this, AudioFocusManager(CoreQuery(definition), DocumentMap(documents), false)), null)
                } catch (e: Exception) {
                    listener.onEvent(null, e)
                }
            }
            return listener
        }
    }
}
