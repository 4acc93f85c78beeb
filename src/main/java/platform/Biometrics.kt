/*
 * Static helpers that each forward one platform call for biometrics, keyguard, keystore key specs
 * or package features. A key spec is built in order: newSpecBuilder, the block-mode and padding
 * setters, buildSpec, then initGenerator.
 */
package platform

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.lang.reflect.Method
import javax.crypto.KeyGenerator

/** BiometricManager's API 29 calls. */
object BiometricApi29 {
    @JvmStatic
    fun createBiometricManager(context: Context): BiometricManager? = context.getSystemService(BiometricManager::class.java)

    /**
     * This no-argument form is deprecated from API 30, where BiometricApi30 passes an
     * authenticators mask instead.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun canAuthenticate(manager: BiometricManager): Int = manager.canAuthenticate()

    /** The hidden canAuthenticate(CryptoObject), where the platform has it. */
    @JvmStatic
    fun getCanAuthenticateWithCryptoMethod(): Method? =
        try {
            // A reflection lookup: platforms without this overload throw NoSuchMethodException,
            // which becomes null.
            BiometricManager::class.java.getMethod("canAuthenticate", BiometricPrompt.CryptoObject::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
}

/** BiometricManager's API 30 call. */
object BiometricApi30 {
    @JvmStatic
    fun canAuthenticate(manager: BiometricManager, authenticators: Int): Int = manager.canAuthenticate(authenticators)
}

object KeyguardCompat {
    /**
     * A null context gives null without any service lookup.
     */
    @JvmStatic
    fun getKeyguardManager(context: Context?): KeyguardManager? = context?.getSystemService(KeyguardManager::class.java)

    /**
     * True when a PIN, pattern or password, or a locked SIM, secures the device.
     */
    @JvmStatic
    fun isDeviceSecure(manager: KeyguardManager): Boolean = manager.isDeviceSecure
}

object KeyGenCompat {
    @JvmStatic
    fun newSpecBuilder(alias: String, purposes: Int): KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(alias, purposes)

    @JvmStatic
    fun setCbcBlockMode(builder: KeyGenParameterSpec.Builder) {
        // The key is authorized for CBC only, so the keystore refuses it in other block modes.
        builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
    }

    @JvmStatic
    fun setPkcs7Padding(builder: KeyGenParameterSpec.Builder) {
        // Only PKCS#7 padding is authorized, pairing with the CBC mode set above.
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
    }

    @JvmStatic
    fun buildSpec(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec = builder.build()

    @JvmStatic
    fun initGenerator(generator: KeyGenerator, spec: KeyGenParameterSpec) {
        // This must follow buildSpec; the spec fixes the key's alias, purposes, mode and padding.
        generator.init(spec)
    }
}

object PackageCompat {
    @JvmStatic
    fun hasFingerprint(packageManager: PackageManager): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}

/** What a data store does with a file it can't read: the handler gives the data to use instead. */
class CorruptionHandler(@JvmField val produceNewData: (Any?) -> Any?)
