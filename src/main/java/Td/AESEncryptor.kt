package Td

import android.util.Base64
import expo.modules.securestore.SecureStoreOptions
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * The secure store's AES step (shrunk name): an entry is {ct, iv, tlen}, its text AES/GCM-encrypted
 * (base64 cipher text and IV, tag length in bits).
 */
class AESEncryptor {
  /** Decrypts [entry] with [secretKeyEntry]'s key; the text of the entry. */
  fun G(
    key: String,
    entry: JSONObject,
    secretKeyEntry: KeyStore.SecretKeyEntry,
    options: SecureStoreOptions,
    callback: e6.o_2,
    continuation: Continuation<Any?>,
  ): Any? {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val spec = GCMParameterSpec(entry.getInt("tlen"), Base64.decode(entry.getString("iv"), Base64.DEFAULT))
    cipher.init(Cipher.DECRYPT_MODE, secretKeyEntry.secretKey, spec)
    return String(cipher.doFinal(Base64.decode(entry.getString("ct"), Base64.DEFAULT)), Charsets.UTF_8)
  }
}
