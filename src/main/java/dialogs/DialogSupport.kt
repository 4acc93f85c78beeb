package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import lambdas.ComposableLambda

/** Compose's Dialog as the restart lambdas call it: with the composer and changed flags last. */
object DialogSupport {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dialog(onDismissRequest: Function0<*>, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Dialog(onDismissRequest as () -> Unit, properties, content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
