/*
 * A Robolectric test that builds an encrypted entry by hand and checks that
 * BridgeHost.decryptSecureEntry turns it back into its text. The text is sealed with a fresh
 * AES-GCM key, and that key is wrapped with an RSA public key. The JSON entry carries the
 * ciphertext, the IV, the tag length and the wrapped key, all but the tag length in Base64. The
 * private key goes in through a KeyStore.PrivateKeyEntry whose certificate chain holds a
 * KeyCertificate.
 */
package app.bridge

import android.util.Base64
import expo.modules.securestore.SecureStoreOptions
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.cert.Certificate
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The secure store's decrypting step: an entry whose AES key is wrapped with an RSA key pair (no AndroidKeyStore under Robolectric). */
@RunWith(RobolectricTestRunner::class)
class SecureEntryTest {
    /** A stand-in certificate carrying the pair's public key, as a key store entry needs one. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The encoding is that of the public key, and both verify overloads return without
         * checking anything.
         */
        override fun getEncoded() = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "KeyCertificate"
        override fun getPublicKey() = key
    }

    @Test
    fun anRsaWrappedEntryDecryptsToItsText() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        // Initialising without parameters lets the cipher choose a random IV, which is read back
        // below through aes.iv.
        val aes = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, aesKey) }
        val text = aes.doFinal("a secret".toByteArray())
        // With PKCS#1 padding an RSA-2048 key holds up to 256 - 11 = 245 bytes, well above the
        // 32-byte AES-256 key.
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, pair.public) }
        fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.DEFAULT)
        val entry = JSONObject()
            .put("ct", b64(text))
            .put("iv", b64(aes.iv))
            .put("tlen", aes.parameters.getParameterSpec(GCMParameterSpec::class.java).tLen)
            .put("esk", b64(rsa.doFinal(aesKey.encoded)))
        val privateEntry = KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public)))
        // The continuation ignores whatever it is resumed with; the assertion uses only the value
        // that decryptSecureEntry returns.
        val continuation = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) = Unit
        }
        val decrypted = BridgeHost(Td.AESEncryptor()).decryptSecureEntry(
            "token", entry, privateEntry, SecureStoreOptions(), e6.o_2(null, null, false, 0), continuation
        )
        assertEquals("a secret", decrypted)
    }
}
