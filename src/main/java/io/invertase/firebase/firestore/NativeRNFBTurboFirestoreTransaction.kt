package io.invertase.firebase.firestore

import app.firestore.pipeline.PendingCall
import com.facebook.react.bridge.Arguments
import com.google.android.gms.tasks.Task
import transactions.TransactionHandler

/** React Native Firebase's Firestore transaction module. */
class NativeRNFBTurboFirestoreTransaction {
    companion object {
        /** The transaction [call] ended: JS gets "complete", or "error" with the failure's code and message. */
        @JvmStatic
        fun d(call: PendingCall, handler: TransactionHandler, databaseId: String, task: Task<*>) {
            val body = Arguments.createMap()
            val error = task.exception
            if (error == null) {
                body.putString("type", "complete")
            } else {
                body.putString("type", "error")
                val errorMap = Arguments.createMap()
                errorMap.putString("code", "unknown")
                errorMap.putString("message", error.message)
                body.putMap("error", errorMap)
            }
            val event = Arguments.createMap()
            event.putString("appName", call.name)
            event.putString("databaseId", databaseId)
            event.putInt("listenerId", call.id)
            event.putMap("body", body)
            handler.sendEvent("firestore_transaction_event", event)
        }
    }
}
