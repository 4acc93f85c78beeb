/*
 * Links a Firestore transaction whose logic runs in JS to the native transaction runner, keyed by
 * the JS transactionId. transactionBegin registers a PendingCall and starts runTransaction. In
 * each attempt, b records the Transaction, emits "update" and blocks on the call's condition. It
 * wakes when transactionApplyBuffer supplies writes, when transactionDispose cancels, or when 15 s
 * pass. transactionGetDocument reads through the recorded Transaction, and d emits "complete" or
 * "error" when the runner's task ends, each event wrapped by send.
 */
package io.invertase.firebase.firestore

import app.firestore.pipeline.PendingCall
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Transaction
import docs.WriteOptions
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import tasks.CompletionHandler
import transactions.TransactionHandler

/**
 * React Native Firebase's Firestore transaction module. transactionBegin runs a transaction whose
 * function lives in JS: each attempt sends JS an "update" event; JS reads through
 * transactionGetDocument and hands its writes over with transactionApplyBuffer (within 15 s, the
 * PendingCall's deadline); the end comes as a "complete" or "error" event (CompletionHandler kind 3).
 */
class NativeRNFBTurboFirestoreTransaction(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Entries are added by transactionBegin and removed only by transactionDispose; beginning with
     * an id already in use replaces the earlier entry.
     */
    private val calls = ConcurrentHashMap<Int, PendingCall>()
    private val events = TransactionHandler(reactContext)

    override fun getName(): String = "NativeRNFBTurboFirestoreTransaction"

    fun transactionBegin(appName: String, databaseId: String, transactionId: Int) {
        val call = PendingCall(appName, transactionId)
        // The call is registered before runTransaction starts, so the reads and writes JS sends
        // after its first "update" can find it.
        calls[transactionId] = call
        val firestore = NativeRNFBTurboFirestore.instance(appName, databaseId)
        firestore.runTransaction(Hd.TransactionFunction(call, events, databaseId, firestore))
            .addOnCompleteListener({ it.run() }, CompletionHandler(call, events, databaseId, 3))
    }

    /** A read inside the transaction: resolves the document as documentGet does. */
    fun transactionGetDocument(appName: String, databaseId: String, transactionId: Int, path: String, promise: Promise) {
        // result is the current attempt's Transaction, set by b; it is null before the first
        // attempt, and an unknown id also ends in the rejection below.
        val transaction = calls[transactionId]?.result
        if (transaction == null) {
            promise.reject("firestore/internal-error", "An internal error occurred whilst attempting to find a native transaction by id.")
            return
        }
        try {
            val ref = NativeRNFBTurboFirestore.instance(appName, databaseId).document(path)
            // Reads go through the attempt's Transaction, and the metadata always says fromCache
            // false.
            promise.resolve(NativeRNFBTurboFirestore.documentMap(ref.key as String, transaction.get(ref), false))
        } catch (e: Exception) {
            NativeRNFBTurboFirestore.reject(promise, e)
        }
    }

    /** JS's writes of the current attempt ({type, path, data, options}); they end the attempt. */
    fun transactionApplyBuffer(appName: String, databaseId: String, transactionId: Int, commandBuffer: ReadableArray) {
        // An id that is not registered, never begun or already disposed, is ignored without any
        // event.
        val call = calls[transactionId] ?: return
        call.lock.lock()
        try {
            // Setting args under the lock and signalling wakes b's wait loop, which then finds
            // non-null args and applies them.
            call.args = commandBuffer
            call.ready.signalAll()
        } finally {
            call.lock.unlock()
        }
    }

    fun transactionDispose(appName: String, databaseId: String, transactionId: Int) {
        // Removing first makes later calls for this id be ignored or rejected; cancelled wakes a
        // waiting b, which fails the attempt with FAILED_PRECONDITION.
        val call = calls.remove(transactionId) ?: return
        call.lock.lock()
        try {
            call.cancelled = true
            call.ready.signalAll()
        } finally {
            call.lock.unlock()
        }
    }

    companion object {
        /**
         * The one event name used for every transaction event.
         */
        const val EVENT = "firestore_transaction_event"

        /**
         * One attempt of the transaction [call] (DispatchCallable kind 0 runs it): JS gets "update" and its
         * writes, handed over within the deadline, go into [transaction].
         */
        @JvmStatic
        fun b(call: PendingCall, events: TransactionHandler, databaseId: String, firestore: com.google.firebase.firestore.FirebaseFirestore, transaction: Transaction): Any? {
            call.lock.lock()
            return try {
                call.result = transaction
                // Each attempt clears args, so writes from an earlier attempt are never applied
                // again, and restarts the 15 s deadline.
                call.args = null
                call.deadlineMillis = System.currentTimeMillis() + 15000
                val update = Arguments.createMap()
                update.putString("type", "update")
                send(events, call, databaseId, update)
                // The loop rechecks args and cancelled after every wake-up and waits only for the
                // time left. Example: 6000 ms after the update, await gets 9000 ms.
                while (call.args == null && !call.cancelled) {
                    val left = call.deadlineMillis - System.currentTimeMillis()
                    // Throwing fails the attempt; d then reports code() of this error,
                    // "firestore/deadline-exceeded".
                    if (left <= 0) throw FirebaseFirestoreException("The transaction timed out.", FirebaseFirestoreException.Code.DEADLINE_EXCEEDED)
                    call.ready.await(left, TimeUnit.MILLISECONDS)
                }
                // Cancellation wins even if args arrived in the same wake-up.
                if (call.cancelled) throw FirebaseFirestoreException("The transaction was disposed.", FirebaseFirestoreException.Code.FAILED_PRECONDITION)
                for (command in call.args!!.toArrayList()) {
                    command as Map<*, *>
                    val ref = firestore.document(command["path"] as String)
                    @Suppress("UNCHECKED_CAST")
                    val data = (command["data"] as Map<String, Any?>?).orEmpty()
                    // This mapping matches d in the document module: DELETE, UPDATE, and anything
                    // else as a set, merging when merge is true or mergeFields is given.
                    when (command["type"]) {
                        "DELETE" -> transaction.delete(ref)
                        "UPDATE" -> transaction.update(ref, data)
                        else -> {
                            val options = (command["options"] as Map<*, *>?).orEmpty()
                            val mergeFields = options["mergeFields"] as List<*>?
                            transaction.set(ref, data, WriteOptions(options["merge"] == true || mergeFields != null, mergeFields))
                        }
                    }
                }
                null
            } finally {
                // This runs on success and on each throw above.
                call.unlockIfHeld()
            }
        }

        /** The transaction [call] ended: JS gets "complete", or "error" with the failure's code and message. */
        @JvmStatic
        fun d(call: PendingCall, handler: TransactionHandler, databaseId: String, task: Task<*>) {
            val body = Arguments.createMap()
            val error = task.exception
            // Example: an ABORTED failure gives {type: "error", error: {code: "firestore/aborted",
            // message}}.
            if (error == null) {
                body.putString("type", "complete")
            } else {
                body.putString("type", "error")
                body.putMap("error", Arguments.makeNativeMap(mapOf("code" to NativeRNFBTurboFirestore.code(error), "message" to error.message)))
            }
            send(handler, call, databaseId, body)
        }

        private fun send(handler: TransactionHandler, call: PendingCall, databaseId: String, body: WritableMap) {
            val event = Arguments.createMap()
            event.putString("appName", call.name)
            event.putString("databaseId", databaseId)
            event.putInt("listenerId", call.id)
            event.putMap("body", body)
            handler.sendEvent(EVENT, event)
        }
    }
}
