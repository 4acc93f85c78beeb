/*
 * Completion listener that passes the finished Task, together with the auth module and the
 * promise, to one of nineteen static handlers on NativeRNFBTurboAuth, chosen by kind. Unlike
 * AuthCompleteListener, it passes no FirebaseAuth instance. Kinds 0 through 17 each map to a named
 * handler. Kind 18 and every other value go to a0. The task is passed whether it succeeded or
 * failed; judging the outcome is left to each handler.
 */
package firebase.auth.listeners;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

public final class AuthTaskListener implements OnCompleteListener {
    /**
     * Chooses among the nineteen handlers; any value is accepted and unknown ones reach a0.
     */
    public final int kind;
    public final NativeRNFBTurboAuth auth;
    /**
     * Forwarded to every handler; this class never resolves or rejects it.
     */
    public final Promise promise;

    public AuthTaskListener(NativeRNFBTurboAuth nativeRNFBTurboAuth, Promise promise, int kind) {
        this.kind = kind;
        this.auth = nativeRNFBTurboAuth;
        this.promise = promise;
    }

    @Override
    public final void onComplete(Task task) {
        // Every case returns right after its one call, so exactly one handler runs per completion.
        switch (kind) {
            case 0:
                NativeRNFBTurboAuth.E(auth, promise, task);
                return;
            case 1:
                NativeRNFBTurboAuth.z(auth, promise, task);
                return;
            case 2:
                NativeRNFBTurboAuth.S(auth, promise, task);
                return;
            case 3:
                NativeRNFBTurboAuth.g(auth, promise, task);
                return;
            case 4:
                NativeRNFBTurboAuth.L(auth, promise, task);
                return;
            case 5:
                NativeRNFBTurboAuth.G(auth, promise, task);
                return;
            case 6:
                NativeRNFBTurboAuth.c(auth, promise, task);
                return;
            case 7:
                NativeRNFBTurboAuth.Q(auth, promise, task);
                return;
            case 8:
                NativeRNFBTurboAuth.Y(auth, promise, task);
                return;
            case 9:
                NativeRNFBTurboAuth.P(auth, promise, task);
                return;
            case 10:
                NativeRNFBTurboAuth.t(auth, promise, task);
                return;
            case 11:
                NativeRNFBTurboAuth.l(auth, promise, task);
                return;
            case 12:
                NativeRNFBTurboAuth.Z(auth, promise, task);
                return;
            case 13:
                NativeRNFBTurboAuth.U(auth, promise, task);
                return;
            case 14:
                NativeRNFBTurboAuth.a(auth, promise, task);
                return;
            case 15:
                NativeRNFBTurboAuth.R(auth, promise, task);
                return;
            case 16:
                NativeRNFBTurboAuth.k(auth, promise, task);
                return;
            case 17:
                NativeRNFBTurboAuth.i(auth, promise, task);
                return;
            // Reached for kind 18, for negative kinds and for any value above 17.
            default:
                NativeRNFBTurboAuth.a0(auth, promise, task);
                return;
        }
    }
}
