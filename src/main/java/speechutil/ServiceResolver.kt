/*
 * Looks up the recognition service that a package exports and gives its component name. It returns
 * null when the package declares none and takes the first match when several are listed.
 */
package speechutil

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.speech.RecognitionService

/** Finds a recognition service of a package. */
object ServiceResolver {
    @JvmStatic
    fun resolveService(context: Context, packageName: String): ComponentName? {
        val intent = Intent(RecognitionService.SERVICE_INTERFACE).setPackage(packageName)
        val info = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo ?: return null
        return ComponentName(info.packageName, info.name)
    }
}
