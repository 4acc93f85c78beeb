package app.ads

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/** Holds the context a security provider update is asked for and hears its result. */
class SecurityProviderHolder(val context: Context) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {
        Logger2.debug("Security provider installed", null)
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        Logger2.warn("Security provider install failed: $errorCode", null)
    }
}
