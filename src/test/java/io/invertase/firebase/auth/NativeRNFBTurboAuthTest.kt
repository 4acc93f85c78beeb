/*
 * Calls React Native Firebase's auth turbo module on the default Firebase app for email/password
 * and phone sign-in. Each test starts the app and fetches the module through module(). The call
 * helper runs its block with a fresh RecordingPromise and returns it, with no looper pumping.
 * Phone tests read the sent code from FirebaseAuth's sentCodes map, keyed by phone number. The
 * last test drives PhoneVerificationCallbacks directly to check that auto-verification resolves
 * only while no code was sent.
 */
package io.invertase.firebase.auth

import com.aitomochatapp.Launch
import com.aitomochatapp.MainApplication
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.RecordingPromise
import com.facebook.react.runtime.ReactHostImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import firebase.auth.listeners.PhoneVerificationCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** JS signs in through React Native Firebase's auth module on the app's React host. */
@RunWith(RobolectricTestRunner::class)
class NativeRNFBTurboAuthTest {
    /**
     * "[DEFAULT]" is the name of the default Firebase app, passed as the app argument to every
     * module call.
     */
    private val app = "[DEFAULT]"

    private fun module(): NativeRNFBTurboAuth {
        val activity = Launch.start().get()
        val host = (activity.application as MainApplication).reactHostLazy.value as ReactHostImpl
        return host.currentReactContext!!.getNativeModule(NativeRNFBTurboAuth::class.java)!!
    }

    /**
     * Nothing waits here: the asserts read whatever the promise holds once block returns.
     */
    private fun call(block: (RecordingPromise) -> Unit): RecordingPromise = RecordingPromise().also(block)

    @Test
    fun createsAUserThenSignsInWithTheSamePassword() {
        val auth = module()
        val created = call { auth.createUserWithEmailAndPassword(app, "ann@example.com", "secret1", it) }
        // The uid from creation is kept to check that the later sign-in returns the same user.
        val uid = ((created.result as ReadableMap).getMap("user"))!!.getString("uid")

        val signedIn = call { auth.signInWithEmailAndPassword(app, "ann@example.com", "secret1", it) }
        val user = (signedIn.result as ReadableMap).getMap("user")!!
        assertEquals("ann@example.com", user.getString("email"))
        assertEquals(uid, user.getString("uid"))
        // A sign-in after creation reports isNewUser as false.
        assertFalse((signedIn.result as ReadableMap).getMap("additionalUserInfo")!!.getBoolean("isNewUser"))

        // A wrong password, an unknown email and a second create with the same email each reject
        // with a distinct error code.
        assertEquals("wrong-password", call { auth.signInWithEmailAndPassword(app, "ann@example.com", "secret2", it) }.errorCode)
        assertEquals("user-not-found", call { auth.signInWithEmailAndPassword(app, "bob@example.com", "secret1", it) }.errorCode)
        assertEquals("email-already-in-use", call { auth.createUserWithEmailAndPassword(app, "ann@example.com", "other12", it) }.errorCode)
    }

    @Test
    fun signsInWithAPhoneNumberAndTheCodeSent() {
        val auth = module()
        val sent = call { auth.signInWithPhoneNumber(app, "+15550100", false, it) }
        assertTrue((sent.result as ReadableMap).getString("verificationId")!!.isNotEmpty())
        val code = FirebaseAuth.getInstance().sentCodes.getValue("+15550100")

        val confirmed = call { auth.confirmationResultConfirm(app, code, it) }
        assertEquals("+15550100", (confirmed.result as ReadableMap).getMap("user")!!.getString("phoneNumber"))
        // "555" is refused as an invalid number, while the "+1" form above is accepted.
        assertEquals("invalid-phone-number", call { auth.signInWithPhoneNumber(app, "555", false, it) }.errorCode)
    }

    @Test
    fun refusesAWrongCode() {
        val auth = module()
        call { auth.signInWithPhoneNumber(app, "+15550101", false, it) }
        val code = FirebaseAuth.getInstance().sentCodes.getValue("+15550101")
        // This picks a code that always differs from the sent one: if the sent code is "000000",
        // the test uses "000001".
        val wrong = if (code == "000000") "000001" else "000000"
        assertEquals("invalid-verification-code", call { auth.confirmationResultConfirm(app, wrong, it) }.errorCode)
    }

    @Test
    fun autoVerifiedCredentialResolvesItsIdOnlyWhileNoCodeWasSent() {
        val auth = module()
        val firebaseAuth = FirebaseAuth.getInstance()
        val sent = call { auth.signInWithPhoneNumber(app, "+15550102", false, it) }
        val id = (sent.result as ReadableMap).getString("verificationId")!!
        val credential = PhoneAuthProvider.getCredential(id, firebaseAuth.sentCodes.getValue("+15550102"))

        // With codeSent left false, onVerificationCompleted resolves with the credential's
        // verificationId.
        val auto = call { PhoneVerificationCallbacks(auth, firebaseAuth, it).onVerificationCompleted(credential) }
        assertEquals(id, (auto.result as ReadableMap).getString("verificationId"))

        val afterCode = call {
            val callbacks = PhoneVerificationCallbacks(auth, firebaseAuth, it)
            // Once codeSent is true, the same credential leaves the promise unsettled.
            callbacks.codeSent = true
            callbacks.onVerificationCompleted(credential)
        }
        assertFalse(afterCode.isSettled)
    }
}
