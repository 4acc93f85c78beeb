/*
 * Failure listener that passes the exception, together with the auth module and the promise, to
 * one of eleven static handlers on NativeRNFBTurboAuth, chosen by kind. Unlike the completion
 * listener, it carries no FirebaseAuth instance. Kinds 0 through 9 have their own handlers, and
 * every other value uses K.
 */
package firebase.auth.listeners;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnFailureListener;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

public final class AuthFailureListener implements OnFailureListener {
    /**
     * Set once in the constructor; out-of-range values are not rejected and fall to the default
     * branch.
     */
    public final int kind;
    public final NativeRNFBTurboAuth auth;
    public final Promise promise;

    public AuthFailureListener(NativeRNFBTurboAuth nativeRNFBTurboAuth, Promise promise, int kind) {
        this.kind = kind;
        this.auth = nativeRNFBTurboAuth;
        this.promise = promise;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception reaches the handler as is; nothing here logs it or wraps it.
        switch (kind) {
            case 0:
                NativeRNFBTurboAuth.V(auth, promise, exc);
                return;
            case 1:
                NativeRNFBTurboAuth.j(auth, promise, exc);
                return;
            case 2:
                NativeRNFBTurboAuth.N(auth, promise, exc);
                return;
            case 3:
                NativeRNFBTurboAuth.u(auth, promise, exc);
                return;
            case 4:
                NativeRNFBTurboAuth.M(auth, promise, exc);
                return;
            case 5:
                NativeRNFBTurboAuth.B(auth, promise, exc);
                return;
            case 6:
                NativeRNFBTurboAuth.o(auth, promise, exc);
                return;
            case 7:
                NativeRNFBTurboAuth.h(auth, promise, exc);
                return;
            case 8:
                NativeRNFBTurboAuth.X(auth, promise, exc);
                return;
            case 9:
                NativeRNFBTurboAuth.J(auth, promise, exc);
                return;
            // Kind 10 and any value outside 0 to 9, including negatives, call K.
            default:
                NativeRNFBTurboAuth.K(auth, promise, exc);
                return;
        }
    }
}
