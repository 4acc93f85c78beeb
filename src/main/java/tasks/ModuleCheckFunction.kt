/*
 * Acts as a one-argument function whose behaviour depends on caseId: case 0 reports whether the
 * com.android.vending package is installed, and any other case starts a review request for the
 * promise passed in.
 */
package tasks

import android.content.pm.PackageManager
import exceptions.ModuleException
import kotlin.jvm.functions.Function1
import bridge.modules.PromiseCallback

class ModuleCheckFunction(val module: ModuleHost, val caseId: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                var granted = false
                try {
                    // A missing context throws ModuleException(5), which the catch below does not
                    // handle, so it reaches the caller.
                    val context = module.appContext.contextHolder.currentContext()
                        ?: throw ModuleException(5)
                    // succeeds only when the Play Store package is installed
                    context.packageManager.getPackageInfo("com.android.vending", 0)
                    granted = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                return granted
            }
            else -> {
                val args = p1 as Array<*>
                val promise = args[0] as PromiseCallback
                ModuleHost.requestReview(module, promise)
                return Unit
            }
        }
    }
}
