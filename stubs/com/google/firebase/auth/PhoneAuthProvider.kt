// Stand-in for Firebase Auth's phone sign-in types: a credential of a verification id and the SMS
// code (parcelled as Play services' SafeParcelable, the verification id as field 1), the callbacks a
// phone verification reports through, and the token that resends a code. Part of the Firebase
// stand-in, see README.
package com.google.firebase.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.firebase.FirebaseException

open class AuthCredential(val provider: String)

class PhoneAuthCredential(val verificationId: String, val smsCode: String) : AuthCredential("phone"), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeString(dest, 1, verificationId, false)
        SafeParcelWriter.writeString(dest, 2, smsCode, false)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }
}

object PhoneAuthProvider {
    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)

    /** Resends the code of an earlier verification of the same phone number. */
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) {}

        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)
    }
}
