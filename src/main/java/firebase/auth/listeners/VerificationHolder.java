/*
 * Pairs a NativeRNFBTurboAuth module with a verification id string; both final fields are set only
 * in the constructor.
 */
package firebase.auth.listeners;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

public final class VerificationHolder {
    public final NativeRNFBTurboAuth auth;
    public final String verificationId;

    public VerificationHolder(NativeRNFBTurboAuth nativeRNFBTurboAuth, String verificationId) {
        this.auth = nativeRNFBTurboAuth;
        this.verificationId = verificationId;
    }
}
