package biometric

import android.content.pm.PackageManager
import biometricsupport.AuthManagerInjector

/** Tells whether biometric authentication can be used (BiometricManager codes: 0 success, 11 none enrolled, 12 no hardware). */
class AuthManager(private val injector: AuthManagerInjector) {
    fun canAuthenticate(authenticators: Int): Int {
        val packageManager = injector.context.packageManager
        val hasHardware = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
        // No enrollment can be read here, so hardware alone counts as nothing enrolled.
        return if (hasHardware) 11 else 12
    }
}
