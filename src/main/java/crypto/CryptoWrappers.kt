package crypto

import android.hardware.biometrics.BiometricPrompt
import javax.crypto.Cipher
import shared.ValueBox

object CryptoWrappers {
    /** The platform crypto object for a boxed cipher. */
    @JvmStatic
    fun toCryptoObject(box: ValueBox?): BiometricPrompt.CryptoObject? = (box?.value as? Cipher)?.let { BiometricPrompt.CryptoObject(it) }
}
