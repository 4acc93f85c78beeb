package platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.CoroutineScope
import node.Owner

/** The composition a hosting view shows (Compose's WrappedComposition, internal to Compose), written plainly. */
class OwnerContentHolder(@JvmField val ownerView: View)

/**
 * The two effects a hosting view's content starts (kind 0 and 1: Compose's bounds-update loops of
 * its accessibility and content-capture managers, which this host has not): each ends at once.
 */
class OwnerEffect(@JvmField val holder: OwnerContentHolder, continuation: Any?, @JvmField val kind: Int) :
    Function2<CoroutineScope, Any?, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Any?): Any? = Unit
}

/** Provides the hosting view's locals (its view and context) around content (Compose's ProvideAndroidCompositionLocals). */
class OwnerLocals {
    @Suppress("UNCHECKED_CAST")
    fun provide(owner: View, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalView provides owner, LocalContext provides owner.context) {
                (content as @Composable () -> Unit)()
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Provides the locals common to every owner (Compose's ProvideCommonCompositionLocals): here the URI handler. */
object CommonLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provide(owner: Owner, uriHandler: UriHandler, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                (content as @Composable () -> Unit)()
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
