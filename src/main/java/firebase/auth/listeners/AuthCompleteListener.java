/*
 * Task completion listener that sends a finished task to one of eight static handlers on
 * NativeRNFBTurboAuth. The kind fixed at construction picks the handler. Every handler receives
 * the same four values: the auth module, the FirebaseAuth instance, the promise and the completed
 * Task. One class therefore serves many call sites, and each call site only has to choose its kind
 * number.
 */
package firebase.auth.listeners;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

public final class AuthCompleteListener implements OnCompleteListener {
    /**
     * Chooses the handler: 0 through 6 each map to their own method, and any other value maps to
     * D.
     */
    public final int kind;
    public final NativeRNFBTurboAuth auth;
    public final FirebaseAuth firebaseAuth;
    /**
     * The promise is passed on unchanged; this listener never settles it itself.
     */
    public final Promise promise;

    public AuthCompleteListener(NativeRNFBTurboAuth nativeRNFBTurboAuth, FirebaseAuth firebaseAuth, Promise promise, int kind) {
        this.kind = kind;
        this.auth = nativeRNFBTurboAuth;
        this.firebaseAuth = firebaseAuth;
        this.promise = promise;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                NativeRNFBTurboAuth.C(auth, firebaseAuth, promise, task);
                return;
            case 1:
                NativeRNFBTurboAuth.y(auth, firebaseAuth, promise, task);
                return;
            case 2:
                NativeRNFBTurboAuth.x(auth, firebaseAuth, promise, task);
                return;
            case 3:
                NativeRNFBTurboAuth.q(auth, firebaseAuth, promise, task);
                return;
            case 4:
                NativeRNFBTurboAuth.b(auth, firebaseAuth, promise, task);
                return;
            case 5:
                NativeRNFBTurboAuth.d(auth, firebaseAuth, promise, task);
                return;
            case 6:
                NativeRNFBTurboAuth.F(auth, firebaseAuth, promise, task);
                return;
            // Kind 7, negative kinds and values above 7 all end up here.
            default:
                NativeRNFBTurboAuth.D(auth, firebaseAuth, promise, task);
                return;
        }
    }
}
