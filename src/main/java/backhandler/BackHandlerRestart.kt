/*
 * Recomposes the back handler with its captured arguments when Compose restarts that group.
 */
package backhandler

import androidx.compose.runtime.Composer
import app.device.AppHelpers

/** Composes AppHelpers.ComposeBackHandler again with the same arguments. */
class BackHandlerRestart(private val enabled: Boolean, private val onBack: () -> Unit, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // ORs 1, Compose's force bit, into the changed flags before updating them.
        AppHelpers.ComposeBackHandler(enabled, onBack, composer as Composer, runtime.ChangedFlags.update(changed or 1))
        return Unit
    }
}
