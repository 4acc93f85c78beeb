package prompttasks

import auth.AuthenticationException
import forms.BiometricPromptHelper
import javax.crypto.Cipher

/** Shows the prompt for the cipher and returns its result; no biometric prompt runs on this host, so it fails. */
class AuthenticateBlock(
    private val prompt: BiometricPromptHelper,
    private val cipher: Cipher,
    continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        throw AuthenticationException("Biometric prompt is not available")
    }
}
