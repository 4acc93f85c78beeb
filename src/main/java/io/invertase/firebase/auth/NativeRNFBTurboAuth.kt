/*
 * Bridges JS auth calls to FirebaseAuth for the app named on each call. Email sign-up and sign-in
 * attach a success and a failure listener of the same kind, and phone confirmation attaches one
 * completion listener that settles on the task's outcome; those listener objects call back into
 * the companion's static handlers, which answer the promise. Phone sign-in is two calls that share
 * state on the module instance: signInWithPhoneNumber's callbacks store the verification id and
 * resend token through d0 and c0, and confirmationResultConfirm rejects unless an id has been
 * stored. Every handler that answers a promise goes through resolveResult or reject, so success
 * and error shapes are the same for all flows.
 */
package io.invertase.firebase.auth

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider
import firebase.auth.listeners.AuthFailureListener
import firebase.auth.listeners.AuthSuccessListener
import firebase.auth.listeners.AuthTaskListener
import firebase.auth.listeners.PhoneVerificationCallbacks
import java.util.concurrent.Executor

/**
 * React Native Firebase's auth module ("NativeRNFBTurboAuth"): JS signs users up and in with an email
 * and password or a phone number, confirms the phone's code and signs out. Each call starts a
 * FirebaseAuth task whose listeners (firebase.auth.listeners, by kind) hand the outcome to one of the
 * static handlers below; they resolve with {user, additionalUserInfo} or reject with the auth error's
 * code (ERROR_WRONG_PASSWORD is "wrong-password").
 */
class NativeRNFBTurboAuth(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /** The verification id of the last phone sign-in, which confirmationResultConfirm answers. */
    private var verificationId: String? = null

    /** The token that resends the last phone sign-in's code. */
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

    /** What the task listeners run on: the thread that completes the task. */
    private val executor = Executor { it.run() }

    /**
     * The name JS looks this native module up by; it must match the name the JS side asks for.
     */
    override fun getName(): String = "NativeRNFBTurboAuth"

    /**
     * FirebaseAuth is resolved anew for the named app on each call, so one module instance serves
     * every app; FirebaseApp.getInstance throws IllegalStateException if no app of that name was
     * initialized.
     */
    private fun auth(appName: String): FirebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(appName))

    /**
     * The promise is answered only once the task finishes: the success listener hands the
     * AuthResult to a success handler and the failure listener hands the exception to a failure
     * handler, both chosen by the listener's kind.
     */
    fun createUserWithEmailAndPassword(appName: String, email: String, password: String, promise: Promise) {
        // Both listeners run on executor, that is, on whatever thread completes the task, so the
        // promise is answered from that thread.
        auth(appName).createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener(executor, AuthSuccessListener(this, promise, 0))
            .addOnFailureListener(executor, AuthFailureListener(this, promise, 0))
    }

    /**
     * Same flow as sign-up, but with listeners of kind 1; a rejected sign-in reaches JS through
     * the failure listener as a mapped error code.
     */
    fun signInWithEmailAndPassword(appName: String, email: String, password: String, promise: Promise) {
        auth(appName).signInWithEmailAndPassword(email, password)
            .addOnSuccessListener(executor, AuthSuccessListener(this, promise, 1))
            .addOnFailureListener(executor, AuthFailureListener(this, promise, 1))
    }

    fun signOut(appName: String, promise: Promise) {
        val firebaseAuth = auth(appName)
        // Checked first so JS gets a distinct no-current-user rejection instead of a silent
        // success when nobody is signed in.
        if (firebaseAuth.currentUser == null) {
            promise.reject("no-current-user", "No user currently signed in.")
            return
        }
        // signOut returns at once here, so the promise resolves with null right after it.
        firebaseAuth.signOut()
        promise.resolve(null)
    }

    /** Sends a code to the number; resolves {verificationId} (PhoneVerificationCallbacks). */
    fun signInWithPhoneNumber(appName: String, phoneNumber: String, forceResend: Boolean, promise: Promise) {
        // The answer comes later through PhoneVerificationCallbacks, which hold the module, auth
        // and promise; through d0 and c0 they store the verification id and resend token on this
        // instance for confirmationResultConfirm and later resends.
        val firebaseAuth = auth(appName)
        // The token stored by an earlier phone sign-in is passed only on a forced resend; it is
        // null on the first call and whenever forceResend is false.
        val token = if (forceResend) forceResendingToken else null
        firebaseAuth.verifyPhoneNumber(phoneNumber, PhoneVerificationCallbacks(this, firebaseAuth, promise), token)
    }

    /** Signs in with the last phone sign-in's verification id and the code the user typed. */
    fun confirmationResultConfirm(appName: String, verificationCode: String, promise: Promise) {
        // Copied to a local so the null check and the credential use the same value; it is null
        // until a phone sign-in has stored an id through d0, and d0 can also store null.
        val id = verificationId
        if (id == null) {
            // Rejecting here keeps a code typed before any verification from reaching FirebaseAuth
            // without an id.
            promise.reject("invalid-verification-id", "No phone sign-in is awaiting a code.")
            return
        }
        // The credential pairs the stored id with the typed code; the task's completion goes to an
        // AuthTaskListener of kind 0, whose handler settles it, resolving with the user map or
        // rejecting with the mapped code.
        auth(appName).j(PhoneAuthProvider.getCredential(id, verificationCode))
            .addOnCompleteListener(executor, AuthTaskListener(this, promise, 0))
    }

    /**
     * Static handlers the listener and callback classes call with the module instance; within each
     * group the handlers all do the same thing, so the kind a listener is built with does not
     * change the JS answer.
     */
    companion object {
        /**
         * Builds the user object JS receives; string fields the user lacks are put as null.
         */
        private fun userMap(user: FirebaseUser): WritableMap {
            val map = Arguments.createMap()
            map.putString("uid", user.uid)
            map.putString("email", user.email)
            map.putString("phoneNumber", user.phoneNumber)
            map.putString("providerId", user.providerId)
            map.putBoolean("isAnonymous", false)
            val metadata = Arguments.createMap()
            // Timestamps go in as doubles because a WritableMap holds numbers only as int or
            // double, and a long timestamp can exceed int range.
            metadata.putDouble("creationTime", user.creationTimestamp.toDouble())
            metadata.putDouble("lastSignInTime", user.lastSignInTimestamp.toDouble())
            map.putMap("metadata", metadata)
            return map
        }

        /** JS gets the signed-in user and whether the sign-in made it. */
        private fun resolveResult(promise: Promise, result: AuthResult) {
            // The resolved value is {user, additionalUserInfo}, where additionalUserInfo carries
            // isNewUser and the user's providerId.
            val map = Arguments.createMap()
            map.putMap("user", userMap(result.user))
            val info = Arguments.createMap()
            info.putBoolean("isNewUser", result.isNewUser)
            info.putString("providerId", result.user.providerId)
            map.putMap("additionalUserInfo", info)
            promise.resolve(map)
        }

        /** An auth error's code as JS sees it: ERROR_WRONG_PASSWORD is "wrong-password". */
        private fun reject(promise: Promise, exception: Exception?) {
            if (exception is FirebaseAuthException) {
                // Code mapping traced: ERROR_USER_NOT_FOUND loses its ERROR_ prefix, is lowercased
                // to user_not_found, then dashed to user-not-found; a code without the prefix is
                // only lowercased and dashed.
                promise.reject(exception.errorCode.removePrefix("ERROR_").lowercase().replace('_', '-'), exception.message, exception)
            } else {
                // Any other exception, or none at all, rejects with code unknown; the message is
                // then null when the exception is null.
                promise.reject("unknown", exception?.message, exception)
            }
        }

        private fun settle(promise: Promise, task: Task<*>) {
            // On success the result is cast to AuthResult, so a task settled here must yield one;
            // on failure task.exception may be null, which reject turns into unknown.
            if (task.isSuccessful) resolveResult(promise, task.result as AuthResult) else reject(promise, task.exception)
        }

        // Handlers of AuthCompleteListener, by kind (0..6, else D).
        @JvmStatic fun C(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        /**
         * Kinds 0 to 6 and the fallback all settle the task the same way; the firebaseAuth
         * argument is not read.
         */
        @JvmStatic fun y(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun x(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun q(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun b(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun d(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun F(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun D(auth: NativeRNFBTurboAuth, firebaseAuth: FirebaseAuth, promise: Promise, task: Task<*>) = settle(promise, task)

        // Handlers of AuthFailureListener, by kind (0..9, else K).
        @JvmStatic fun V(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        /**
         * All failure kinds reject through reject, so any FirebaseAuthException maps to its dashed
         * code whichever listener caught it.
         */
        @JvmStatic fun j(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun N(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun u(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun M(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun B(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun o(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun h(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun X(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun J(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)
        @JvmStatic fun K(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception) = reject(promise, exception)

        // Handlers of AuthSuccessListener, by kind (0..9, else I).
        @JvmStatic fun W(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        /**
         * All success kinds resolve the same {user, additionalUserInfo} map.
         */
        @JvmStatic fun p(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun e(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun v(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun m(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun w(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun n(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun s(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun f(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun r(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)
        @JvmStatic fun I(auth: NativeRNFBTurboAuth, promise: Promise, result: AuthResult) = resolveResult(promise, result)

        // Handlers of AuthTaskListener, by kind (0..17, else a0).
        @JvmStatic fun E(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        /**
         * Completion kinds 0 to 17 and a0 all settle the same way; confirmationResultConfirm's
         * kind-0 listener ends in one of these.
         */
        @JvmStatic fun z(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun S(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun g(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun L(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun G(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun c(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun Q(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun Y(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun P(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun t(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun l(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun Z(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun U(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun a(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun R(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun k(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun i(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)
        @JvmStatic fun a0(auth: NativeRNFBTurboAuth, promise: Promise, task: Task<*>) = settle(promise, task)

        // Phone verification (PhoneVerificationCallbacks, CompletionHandler kind 1).
        /** Keeps the verification id that the code is confirmed against. */
        @JvmStatic fun d0(auth: NativeRNFBTurboAuth, verificationId: String?) {
            // Overwrites any earlier id, so only the most recent phone sign-in can be confirmed; a
            // null id makes confirmationResultConfirm reject.
            auth.verificationId = verificationId
        }

        /** Keeps the token a forced resend passes on. */
        @JvmStatic fun c0(auth: NativeRNFBTurboAuth, token: PhoneAuthProvider.ForceResendingToken?) {
            // Read by the next signInWithPhoneNumber with forceResend true; replaced each time a
            // sign-in hands back a token.
            auth.forceResendingToken = token
        }

        /** What the auto-verified sign-in's listener runs on. */
        @JvmStatic fun e0(auth: NativeRNFBTurboAuth): Executor = auth.executor

        /** A failed verification: rejected with the error's code. */
        @JvmStatic fun g0(auth: NativeRNFBTurboAuth, promise: Promise, exception: Exception?) = reject(promise, exception)
    }
}
