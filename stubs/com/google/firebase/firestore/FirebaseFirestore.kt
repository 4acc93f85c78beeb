// Stand-in for Firebase Firestore's FirebaseFirestore (com.google.firebase.firestore; firebase-firestore
// is not served, and its backend can't run here), under the shrunk build's member names: one instance
// per database, its documents kept in memory (each with a version that every write bumps). k is its
// settings, j the emulator it points at, l holds the client that the first use starts (settings and
// emulator are frozen then), c locks the settings; h(ref) checks a document reference belongs to this
// instance and h is its user data reader; a(path) is collection(path); e(...) makes an instance and
// d(settings, emulator) points settings at an emulator. Writes commit atomically; a transaction's reads
// are checked against the versions at commit, and it is run again (up to 5 times) when one changed.
// Part of the Firebase stand-in, see README.
package com.google.firebase.firestore

import android.content.Context
import app.core.QueryTarget
import app.emulator.EmulatorAddress
import app.model.ResourcePath
import app.tasks2.DispatchCallable
import app.tasks2.FirestoreQuery
import app.tasks2.FirestoreSettings
import app.tasks2.FirestoreSettingsBuilder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import docs.DocumentRef
import java.util.TreeMap
import java.util.concurrent.Executors
import support.ParsedData

class FirebaseFirestore private constructor(val databaseId: String, val app: FirebaseApp?) {
    /** A stored document: its fields and the version of the write that made it. */
    class StoredDocument(val data: Map<String, Any?>, val version: Long)

    /** A write other than a set: an update of some fields of an existing document, or a delete. */
    sealed class Write(val path: String) {
        class Update(path: String, val data: Map<String, Any?>) : Write(path)

        class Delete(path: String) : Write(path)
    }

    /** The running client, with the settings it started with. */
    class Client(val settings: FirestoreSettings)

    inner class ClientProvider {
        @JvmField
        @Volatile
        var client: Client? = null

        /** Starts the client on first use. */
        @Synchronized
        fun ensureClient() {
            if (client == null) client = synchronized(c) { Client(k) }
        }
    }

    @JvmField
    val h: UserDataReader = UserDataReader()

    @JvmField
    val c = Any()

    @JvmField
    var k: FirestoreSettings = FirestoreSettingsBuilder().build()

    @JvmField
    var j: EmulatorAddress? = null

    @JvmField
    val l = ClientProvider()

    private val documents = TreeMap<String, StoredDocument>()
    private var lastVersion = 0L
    private val transactionThreads = Executors.newCachedThreadPool()

    fun h(documentRef: DocumentRef) {
        val owner = documentRef.firestore
        if (owner != null && owner !== this) {
            throw IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.")
        }
    }

    /** The collection at [collectionPath] as a query. */
    fun a(collectionPath: String): FirestoreQuery {
        val path = ResourcePath.fromString(collectionPath)
        require(path.length() % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${path.length()}"
        }
        l.ensureClient()
        return FirestoreQuery(QueryTarget(path, null), this)
    }

    fun document(documentPath: String): DocumentRef {
        val path = ResourcePath.fromString(documentPath)
        require(path.length() > 0 && path.length() % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $documentPath has ${path.length()}"
        }
        l.ensureClient()
        return DocumentRef(path.toString(), this)
    }

    @Synchronized
    fun read(documentPath: String): StoredDocument? = documents[documentPath]

    /** Every stored document with its path, in path order. */
    @Synchronized
    fun allDocuments(): List<Pair<ResourcePath, StoredDocument>> = documents.map { (path, doc) -> ResourcePath.fromString(path) to doc }

    /** Applies [writes] (set mutations from the user data reader, or [Write]s) all or none. */
    fun commit(writes: List<Any?>): Task<Void?> {
        val result = TaskCompletionSource<Void?>()
        try {
            commitChecked(writes, emptyMap())
            result.setResult(null)
        } catch (e: FirebaseFirestoreException) {
            result.setException(e)
        }
        return result.task
    }

    /** Commits [writes] if every document in [readVersions] still has that version (0: missing). */
    @Synchronized
    internal fun commitChecked(writes: List<Any?>, readVersions: Map<String, Long>) {
        for ((path, version) in readVersions) {
            if ((documents[path]?.version ?: 0L) != version) {
                throw FirebaseFirestoreException("Transaction read $path changed before commit", FirebaseFirestoreException.Code.ABORTED)
            }
        }
        val staged = TreeMap(documents)
        val version = lastVersion + 1
        for (write in writes) {
            when (write) {
                is ParsedData.SetMutation -> {
                    val path = write.key as String
                    val fields = LinkedHashMap<String, Any?>()
                    val mask = write.fieldMask as Collection<*>?
                    if (mask != null) {
                        staged[path]?.let { fields.putAll(it.data) }
                        for (field in mask) setField(fields, field as String, getField(write.data, field))
                    } else {
                        write.data.forEach { (key, value) -> fields[key as String] = value }
                    }
                    staged[path] = StoredDocument(fields, version)
                }
                is Write.Update -> {
                    val existing = staged[write.path]
                        ?: throw FirebaseFirestoreException("No document to update: ${write.path}", FirebaseFirestoreException.Code.NOT_FOUND)
                    val fields = LinkedHashMap(existing.data)
                    write.data.forEach { (field, value) -> setField(fields, field, value) }
                    staged[write.path] = StoredDocument(fields, version)
                }
                is Write.Delete -> staged.remove(write.path)
            }
        }
        documents.clear()
        documents.putAll(staged)
        lastVersion = version
    }

    /**
     * Runs [function] on a transaction thread (each attempt the app's DispatchCallable kind 0 over a new
     * core transaction) and commits its writes; when a document it read was changed meanwhile, it runs
     * again, at most 5 times in all.
     */
    fun runTransaction(function: Hd.TransactionFunction): Task<Any?> {
        l.ensureClient()
        val result = TaskCompletionSource<Any?>()
        transactionThreads.execute {
            var attempts = 5
            while (true) {
                val node = Hd.CoreTransaction()
                try {
                    val value = DispatchCallable(this, function, node, 0).call()
                    commitChecked(node.writes, node.readVersions)
                    result.setResult(value)
                    return@execute
                } catch (e: FirebaseFirestoreException) {
                    if (e.code != FirebaseFirestoreException.Code.ABORTED || --attempts == 0) {
                        result.setException(e)
                        return@execute
                    }
                } catch (e: Exception) {
                    result.setException(e)
                    return@execute
                }
            }
        }
        return result.task
    }

    companion object {
        /** A new instance for [databaseId] (Firestore's newInstance); the providers are not used here. */
        @JvmStatic
        fun e(
            context: Context,
            app: FirebaseApp,
            authProvider: Any?,
            appCheckProvider: Any?,
            databaseId: String,
            component: Any?,
            metadataProvider: Any?,
        ): FirebaseFirestore = FirebaseFirestore(databaseId, app)

        /** [settings] pointed at [emulator], if one is set: its host and port, without SSL. */
        @JvmStatic
        fun d(settings: FirestoreSettings, emulator: EmulatorAddress?): FirestoreSettings =
            if (emulator == null) settings else settings.copy(host = "${emulator.host}:${emulator.port}", sslEnabled = false)

        /** The value at a dotted field path ("a.b"), or null. */
        @JvmStatic
        fun getField(data: Map<*, *>, fieldPath: String): Any? =
            fieldPath.split('.').fold(data as Any?) { value, segment -> (value as? Map<*, *>)?.get(segment) }

        private fun setField(fields: MutableMap<String, Any?>, fieldPath: String, value: Any?) {
            val segments = fieldPath.split('.')
            var map = fields
            for (segment in segments.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                map = ((map[segment] as? Map<String, Any?>)?.let(::LinkedHashMap) ?: LinkedHashMap()).also { map[segment] = it }
            }
            map[segments.last()] = value
        }
    }
}
