/*
 * Pairs a NativeRNFBTurboAuth module with a phone number string; both final fields are set only in
 * the constructor.
 */
package firebase.auth.listeners;

import io.invertase.firebase.auth.NativeRNFBTurboAuth;

public final class PhoneCredentialHolder {
    public final NativeRNFBTurboAuth auth;
    public final String phoneNumber;

    public PhoneCredentialHolder(NativeRNFBTurboAuth nativeRNFBTurboAuth, String phoneNumber) {
        this.auth = nativeRNFBTurboAuth;
        this.phoneNumber = phoneNumber;
    }
}
