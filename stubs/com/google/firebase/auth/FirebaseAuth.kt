// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served; the sign-in service can't
// run here): users kept in memory per app. Email/password sign-up and sign-in, sign-out, the current
// user, and phone sign-in: a verification makes an id and a 6-digit code, "sends" the code (kept in
// sentCodes, the phone's inbox) and reports the id through the callbacks; a credential of (id, code)
// signs in. A signed-in user's verification email is "sent" into sentCodes too, under the id token.
// Refusals carry Firebase's error codes. Tasks come back completed. The shrunk build's names:
// j(credential) is signInWithCredential, i the language code, e the client that sends the verification
// email (zza). Part of the Firebase stand-in, see README.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom
import java.util.UUID

class FirebaseAuth private constructor(val app: FirebaseApp) {
    /** [app], under the shrunk name (app.media.Adapter's provider check). */
    val a: FirebaseApp get() = app

    private class Account(val user: FirebaseUser, val password: String?)

    private class Verification(val phoneNumber: String, val code: String)

    private val byEmail = HashMap<String, Account>()
    private val byPhone = HashMap<String, Account>()
    private val verifications = HashMap<String, Verification>()
    private val random = SecureRandom()

    /** The last code sent to each phone number (what the phone would receive by SMS). */
    val sentCodes: MutableMap<String, String> = HashMap()

    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        if (byEmail.containsKey(key)) {
            return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        val user = FirebaseUser(newUid(), key, null, "password", System.currentTimeMillis())
        byEmail[key] = Account(user, password)
        return signedIn(user, true)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = byEmail[email.trim().lowercase()]
            ?: return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
        if (account.password != password) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        return signedIn(account.user, false)
    }

    /**
     * Signs in with a credential (Firebase's signInWithCredential): a phone credential's code must
     * match. The shrunk build's callers take the task raw.
     */
    @Suppress("UNCHECKED_CAST")
    fun j(credential: AuthCredential): Task<Any?> = signInWithCredential(credential) as Task<Any?>

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential !is PhoneAuthCredential) {
            return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
        }
        val verification = verifications[credential.verificationId]
            ?: return fail("ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid.")
        if (verification.code != credential.smsCode) {
            return fail("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure use the verification code provided by the user.")
        }
        val existing = byPhone[verification.phoneNumber]
        val user = existing?.user ?: FirebaseUser(newUid(), null, verification.phoneNumber, "phone", System.currentTimeMillis())
        if (existing == null) byPhone[verification.phoneNumber] = Account(user, null)
        return signedIn(user, existing == null)
    }

    /**
     * Starts a phone verification: the code goes to [sentCodes] and the callbacks get the verification
     * id and a resend token, or a failure for a number that is not in E.164 form.
     */
    fun verifyPhoneNumber(
        phoneNumber: String,
        callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
        forceResendingToken: PhoneAuthProvider.ForceResendingToken?,
    ) {
        if (!phoneNumber.matches(Regex("\\+[1-9][0-9]{6,14}"))) {
            callbacks.onVerificationFailed(FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."))
            return
        }
        val verificationId = UUID.randomUUID().toString()
        val code = String.format("%06d", random.nextInt(1_000_000))
        synchronized(this) {
            verifications[verificationId] = Verification(phoneNumber, code)
            sentCodes[phoneNumber] = code
        }
        callbacks.onCodeSent(verificationId, PhoneAuthProvider.ForceResendingToken())
    }

    /** The language of the emails and texts it sends; null until set. */
    var languageCode: String? = null

    val i: String? get() = languageCode

    val e: Client get() = Client()

    inner class Client {
        /** Sends [idToken]'s user the verification email: kept in [sentCodes], in the settings' language, with their link. */
        fun zza(app: FirebaseApp, settings: Nc.ActionCodeSettings?, idToken: String): Task<Void?> {
            sentCodes[idToken] = "VERIFY_EMAIL" + listOfNotNull(settings?.h, settings?.url).joinToString("") { " $it" }
            return Tasks.forResult(null)
        }
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser, isNew: Boolean): Task<AuthResult> {
        user.lastSignInTimestamp = System.currentTimeMillis()
        currentUser = user
        return Tasks.forResult(AuthResult(user, isNew))
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "").take(28)

    private fun fail(code: String, message: String): Task<AuthResult> = Tasks.forException(FirebaseAuthException(code, message))

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) { instances.getOrPut(app.name) { FirebaseAuth(app) } }
    }
}
