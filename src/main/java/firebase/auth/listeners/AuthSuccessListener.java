/*
 * Success listener that casts the result to AuthResult and passes it, together with the auth
 * module and the promise, to one of eleven static handlers on NativeRNFBTurboAuth. The kind stored
 * at construction picks the handler. Kinds 0 through 9 each have their own handler, and every
 * other value reaches I.
 */
package firebase.auth.listeners;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnSuccessListener;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

import com.google.firebase.auth.AuthResult;

public final class AuthSuccessListener implements OnSuccessListener {
    /**
     * Fixed per instance; each call site creates its own listener with the kind for its handler.
     */
    public final int kind;
    public final NativeRNFBTurboAuth auth;
    public final Promise promise;

    public AuthSuccessListener(NativeRNFBTurboAuth nativeRNFBTurboAuth, Promise promise, int kind) {
        this.kind = kind;
        this.auth = nativeRNFBTurboAuth;
        this.promise = promise;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Local copy of the promise field; every branch assigns it just before the call, so each
        // handler gets this.promise.
        Promise promise;
        // The cast comes before the switch, so a result that is not an AuthResult throws
        // ClassCastException for every kind and no handler runs.
        AuthResult result = (AuthResult) obj;
        // Each case calls exactly one handler and returns, so the cases never fall through.
        switch (kind) {
            case 0:
                promise = this.promise;
                NativeRNFBTurboAuth.W(auth, promise, result);
                return;
            case 1:
                promise = this.promise;
                NativeRNFBTurboAuth.p(auth, promise, result);
                return;
            case 2:
                promise = this.promise;
                NativeRNFBTurboAuth.e(auth, promise, result);
                return;
            case 3:
                promise = this.promise;
                NativeRNFBTurboAuth.v(auth, promise, result);
                return;
            case 4:
                promise = this.promise;
                NativeRNFBTurboAuth.m(auth, promise, result);
                return;
            case 5:
                promise = this.promise;
                NativeRNFBTurboAuth.w(auth, promise, result);
                return;
            case 6:
                promise = this.promise;
                NativeRNFBTurboAuth.n(auth, promise, result);
                return;
            case 7:
                promise = this.promise;
                NativeRNFBTurboAuth.s(auth, promise, result);
                return;
            case 8:
                promise = this.promise;
                NativeRNFBTurboAuth.f(auth, promise, result);
                return;
            case 9:
                promise = this.promise;
                NativeRNFBTurboAuth.r(auth, promise, result);
                return;
            // Kind 10, negative kinds and anything above 10 go to I.
            default:
                promise = this.promise;
                NativeRNFBTurboAuth.I(auth, promise, result);
                return;
        }
    }
}
