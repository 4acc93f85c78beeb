/*
 * Routes a finished Play Services task to one of nine branches chosen by caseId, each reading
 * three untyped captured values whose types depend on the case. The branches launch an in-app
 * review flow, settle phone-number sign-in, hand the task on to database-query and
 * Firestore-transaction statics, and attach auth and AppCheck headers before opening an RPC
 * stream. Others start streaming, unary and single-response RPC calls, and, for any other caseId,
 * run a continuation into a TaskCompletionSource. The constructor arguments must therefore match
 * the caseId they are built with.
 */
package tasks

import availability.ApiMissingException
import channel.CallCredentials
import channel.PendingCallHolder
import channel.ResponseCallListener
import channel.SingleResponseListener
import channel.StreamCallListener
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.storage.StorageTask
import com.google.firebase.auth.PhoneAuthCredential as PhoneCredential
import descriptors.RpcMethod
import dispatch.TaskDispatcher
import errors.CodedError
import handlers.HandlerHolder
import io.invertase.firebase.auth.NativeRNFBTurboAuth
import io.invertase.firebase.database.NativeRNFBTurboDatabaseQuery
import io.invertase.firebase.firestore.NativeRNFBTurboFirestoreTransaction
import metadata.AuthCallState
import metrics.MetricType
import bridge.modules.PromiseCallback
import app.firestore.pipeline.PendingCall
import firebase.auth.listeners.PhoneVerificationCallbacks
import review.ReviewResultReceiver
import reviewinfo.ReviewFlow
import reviewinfo.ReviewToken
import rpc.AuthTokenBuilder
import rpc.CallSettings
import rpc.RequestTracer
import rpc.RpcCall
import rpc.CallStatus as RpcStatus
import rpc.ScopeGuard
import runnables.DispatchRunnable
import signin.NoUserException
import dispatch.DataHolder
import transactions.TransactionHandler
import transport.ClientTransport as SessionStateHolder
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Parcel
import android.util.Log

class CompletionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : OnCompleteListener<Any?> {

    /**
     * The casts of first, second and third are checked only when a case runs, so a handler built
     * with values of the wrong types fails here with ClassCastException rather than at
     * construction.
     */
    override fun onComplete(task: Task<Any?>) {
        when (caseId) {
            0 -> {
                val promise = first as PromiseCallback
                val handlerHolder = second as HandlerHolder
                val module = third as ModuleHost
                // The review info task must succeed and yield a non-null token; a successful task
                // with a null result falls through to CodedError(13), and a failed one gets
                // CodedError(14).
                if (task.isSuccessful) {
                    val reviewToken = task.result as ReviewToken?
                    if (reviewToken != null) {
                        val activity: Activity = module.appContext.currentActivity()
                        val reviewFlow = reviewToken as ReviewFlow
                        val launchTask: Task<Any?>
                        // A no-op flow launches nothing and completes at once with a null result,
                        // so the promise is still settled through the same listener below.
                        if (reviewFlow.noOp) {
                            launchTask = Tasks.forResult(null)
                        } else {
                            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                            intent.putExtra("confirmation_intent", reviewFlow.confirmationIntent)
                            intent.putExtra(
                                "window_flags",
                                activity.window.decorView.windowSystemUiVisibility
                            )
                            // launchTask is this source's task, so the promise settles only after
                            // the source is completed; the source goes to the ReviewResultReceiver
                            // together with the holder's handler.
                            val source = TaskCompletionSource<Any?>()
                            intent.putExtra("result_receiver", ReviewResultReceiver(handlerHolder.handler as Handler, source))
                            activity.startActivity(intent)
                            launchTask = source.task
                        }
                        // Attaching the listener hands settling of the promise to launchTask and
                        // returns early; reaching the rejection below means no listener was
                        // attached.
                        if (launchTask.addOnCompleteListener(
                                PromiseCompleteListener(
                                    promise,
                                    0
                                )
                            ) != null
                        ) {
                            return
                        }
                    }
                    promise.rejectWith(CodedError(13))
                } else {
                    promise.rejectWith(CodedError(14))
                }
                return
            }
            1 -> {
                val callbacks = first as PhoneVerificationCallbacks
                val credential = second as PhoneCredential
                val promise = third as Promise
                val auth = callbacks.auth
                if (task.isSuccessful) {
                    Log.d(
                        "Auth",
                        "signInWithPhoneNumber:autoVerified:signInWithCredential:onComplete:success"
                    )
                    // When a code has already been sent, the promise is left untouched in both
                    // branches, so only the automatic verification path settles it here.
                    if (!callbacks.codeSent) {
                        val map: WritableMap = Arguments.createMap()
                        // The credential is written into a pooled Parcel only to read one string
                        // back, and the parcel is recycled once that string has been read.
                        val parcel = Parcel.obtain()
                        credential.writeToParcel(parcel, 0)
                        // the verification id is read from its position in the parcelled credential
                        parcel.setDataPosition(16)
                        val verificationId = parcel.readString()
                        NativeRNFBTurboAuth.d0(auth, verificationId)
                        parcel.recycle()
                        // The promise resolves with a map holding one key, verificationId, whose
                        // value is the string read from the parcel.
                        map.putString("verificationId", verificationId)
                        promise.resolve(map)
                    }
                } else {
                    // A cancelled task is unsuccessful with a null exception, so exception can be
                    // null here.
                    val exception = task.exception
                    Log.e(
                        "Auth",
                        "signInWithPhoneNumber:autoVerified:signInWithCredential:onComplete:failure",
                        exception
                    )
                    if (!callbacks.codeSent) {
                        NativeRNFBTurboAuth.g0(auth, promise, exception)
                    }
                }
                return
            }
            2 -> {
                // The two strings, the map and the finished task are handed on unchanged; this
                // case does no work of its own.
                NativeRNFBTurboDatabaseQuery.a(
                    first as String,
                    second as String,
                    third as ReadableMap,
                    task
                )
                return
            }
            3 -> {
                // As in case 2, the captured values and the task are passed on unchanged.
                NativeRNFBTurboFirestoreTransaction.d(
                    first as PendingCall,
                    second as TransactionHandler,
                    third as String,
                    task
                )
                return
            }
            4 -> {
                val authTask = first as Task<*>
                val callState = second as AuthCallState
                val appCheckTask = third as Task<*>
                // Headers are gathered into a fresh builder and merged into the call's headers
                // only after both token tasks have been checked, so a failure leaves the call's
                // headers unchanged.
                val headers = AuthTokenBuilder()
                if (authTask.isSuccessful) {
                    // A null auth token adds no Authorization header; a token such as abc becomes
                    // the value Bearer abc.
                    val token = authTask.result as String?
                    b_2.q("FirestoreCallCredentials", "Successfully fetched auth token.", 1)
                    if (token != null) {
                        headers.put(CallCredentials.AUTHORIZATION_HEADER, "Bearer ".plus(token))
                    }
                } else {
                    // A missing auth API or no signed-in user lets the call go ahead without
                    // authentication; any other failure fails the call as UNAUTHENTICATED and
                    // returns before the AppCheck task is looked at.
                    val exception = authTask.exception
                    if (exception is ApiMissingException) {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "Firebase Auth API not available, not using authentication.",
                            1
                        )
                    } else
                    if (exception is NoUserException) {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "No user signed in, not using authentication.",
                            1
                        )
                    } else {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "Failed to get auth token: %s.",
                            2,
                            exception
                        )
                        callState.fail(RpcStatus.UNAUTHENTICATED.withCause(exception))
                        return
                    }
                }
                if (appCheckTask.isSuccessful) {
                    val token = appCheckTask.result as String?
                    if (token != null && token.isNotEmpty()) {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "Successfully fetched AppCheck token.",
                            1
                        )
                        headers.put(CallCredentials.APP_CHECK_HEADER, token)
                    }
                } else {
                    // Only a missing AppCheck API is tolerated; any other AppCheck failure fails
                    // the call even when an auth token was fetched.
                    val exception = appCheckTask.exception
                    if (exception is ApiMissingException) {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "Firebase AppCheck API not available.",
                            1
                        )
                    } else {
                        b_2.q(
                            "FirestoreCallCredentials",
                            "Failed to get AppCheck token: %s.",
                            2,
                            exception
                        )
                        callState.fail(RpcStatus.UNAUTHENTICATED.withCause(exception))
                        return
                    }
                }
                // A call state may be completed only once; if applied is already set, check throws
                // IllegalStateException here before any header is merged.
                check(!callState.applied) { "apply() or fail() already called" }
                val requestHeaders = callState.headers as AuthTokenBuilder
                requestHeaders.merge(headers)
                val scope = callState.scope as ScopeGuard
                // The scope is attached around newStream and detached in finally, so the previous
                // scope is restored even when opening the stream throws.
                val previous = scope.attach()
                val stream = try {
                    (callState.transport as SessionStateHolder).newStream(
                        callState.method as RpcMethod,
                        requestHeaders,
                        callState.callSettings as CallSettings,
                        callState.tracers as Array<RequestTracer>
                    )
                } finally {
                    scope.detach(previous)
                }
                callState.finishWith(stream)
                return
            }
            5 -> {
                val channel = first as PendingCallHolder
                val calls = second as Array<RpcCall>
                val observer = third as DataHolder
                // calls is shared with the StreamCallListener; the call is stored in slot 0 before
                // start, so the listener, given the same array, can reach it.
                calls[0] = task.result as RpcCall
                // The call is started with the listener and channel headers before the observer's
                // runnable is dispatched and before request(1) asks for one message.
                calls[0].start(StreamCallListener(
                    channel,
                    observer,
                    calls
                ), channel.buildHeaders())
                (observer.queue as TaskDispatcher).dispatch(DispatchRunnable(observer, 8))
                calls[0].request(1)
                return
            }
            6 -> {
                val channel = first as PendingCallHolder
                val metric = second as MetricType
                val call = task.result as RpcCall
                // The call is started, asked for one response, sent third as its single message
                // and then half-closed, so no further message is sent on it.
                call.start(ResponseCallListener(metric, call), channel.buildHeaders())
                call.request(1)
                call.sendMessage(third)
                call.halfClose()
                return
            }
            7 -> {
                val channel = first as PendingCallHolder
                val source = second as TaskCompletionSource<Any?>
                val call = task.result as RpcCall
                // Like case 6, but the listener is given the TaskCompletionSource, and request(2)
                // asks for two messages rather than one.
                call.start(SingleResponseListener(
                    channel,
                    source
                ), channel.buildHeaders())
                call.request(2)
                call.sendMessage(third)
                call.halfClose()
                return
            }
            else -> {
                // task is not read here; the continuation runs on the captured storageTask, and
                // its outcome completes source.
                val storageTask = first as StorageTask
                val continuation = second as Continuation<Any?, Any?>
                val source = third as TaskCompletionSource<Any?>
                val result: Any?
                try {
                    result = continuation.then(storageTask)
                } catch (e: RuntimeExecutionException) {
                    // RuntimeExecutionException is unwrapped so that source fails with its
                    // underlying Exception; a cause that is not an Exception, or no cause at all,
                    // leaves the wrapper itself as the failure.
                    if (e.cause is Exception) {
                        source.setException(e.cause as Exception)
                        return
                    }
                    source.setException(e)
                    return
                } catch (e: Exception) {
                    source.setException(e)
                    return
                }
                // The result is set only while the source is still open, since setResult on a
                // completed TaskCompletionSource throws; anything else holding the source may
                // already have completed it.
                if (!source.task.isComplete) {
                    source.setResult(result)
                }
                return
            }
        }
    }
}
