/*
 * Callable asking Play services to update the security provider asynchronously, with the holder as
 * listener; thrown exceptions are logged, not propagated.
 */
package app.ads

import com.google.android.gms.security.ProviderInstaller

internal class ProviderInstallAction(
    private val host: SecurityProviderHolder,
) : () -> Unit {
    override fun invoke() {
        try {
            ProviderInstaller.installIfNeededAsync(host.context, host)
        } catch (e: Exception) {
            Logger2.error("ProviderInstaller", e)
        }
    }
}
