/*
 * Installs a new CookieManager as the JVM-wide default CookieHandler, accepting cookies only from
 * the server of the original request.
 */
package app.ads

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import kotlin.Unit
import kotlin.jvm.functions.Function0

internal object CookieHandlerInitializer : Function0<Unit> {
    override fun invoke() {
        CookieManager().also { cookieManager ->
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            // setDefault replaces any handler installed earlier for the whole process.
            CookieHandler.setDefault(cookieManager)
        }
    }
}
