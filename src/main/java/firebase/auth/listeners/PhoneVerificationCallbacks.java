/*
 * Phone verification callbacks that turn Firebase verification events into a settled promise for
 * the auth module. On onCodeSent, the verification id and the resend token are handed to the
 * module's static setters and the promise resolves with a map holding the id. On
 * onVerificationCompleted, the credential goes to firebaseAuth.j, and the result is handled by a
 * kind-1 CompletionHandler that carries this object, the credential and the promise. On
 * onVerificationFailed, the event is logged and the promise and exception go to g0.
 */
package firebase.auth.listeners;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.auth.FirebaseAuth;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

import tasks.CompletionHandler;

public final class PhoneVerificationCallbacks extends OnVerificationStateChangedCallbacks {
    public final NativeRNFBTurboAuth auth;
    public final FirebaseAuth firebaseAuth;
    public final Promise promise;
    /**
     * Starts false and becomes true only inside onCodeSent, after the promise has been resolved.
     */
    public boolean codeSent;

    public PhoneVerificationCallbacks(NativeRNFBTurboAuth nativeRNFBTurboAuth, FirebaseAuth firebaseAuth, Promise promise) {
        this.auth = nativeRNFBTurboAuth;
        this.firebaseAuth = firebaseAuth;
        this.promise = promise;
        this.codeSent = false;
    }

    @Override
    public final void onCodeSent(String verificationId, ForceResendingToken resendToken) {
        // The id and the token are stored on the module before the promise resolves, so both are
        // already recorded when the caller sees the id.
        NativeRNFBTurboAuth.d0(auth, verificationId);
        NativeRNFBTurboAuth.c0(auth, resendToken);
        WritableMap createMap = Arguments.createMap();
        createMap.putString("verificationId", verificationId);
        // The resolved map holds one entry, the key verificationId.
        promise.resolve(createMap);
        this.codeSent = true;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        // The listener is attached using whatever e0 returns for this module; the same promise is
        // passed on, so the completion handler settles it.
        this.firebaseAuth.j(credential).addOnCompleteListener(NativeRNFBTurboAuth.e0(auth), new CompletionHandler(this, credential, promise, 1));
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        // Only a fixed message is logged; the exception detail goes to g0 along with the promise.
        Log.d("Auth", "signInWithPhoneNumber:verification:failed");
        NativeRNFBTurboAuth.g0(auth, promise, exception);
    }
}
