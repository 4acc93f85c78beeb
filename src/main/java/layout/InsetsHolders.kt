package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's window insets: insets are its system bars'. */
class InsetsHolders(@JvmField val insets: InsetsSource) {
    companion object {
        /** The insets of the view that composer composes into, kept per view. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun current(composer: Composer): InsetsHolders {
            val view = composer.consume(LocalView)
            return synchronized(InsetsHolder.views) {
                val bars = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
                InsetsHolders(WindowInsets(bars?.left ?: 0, bars?.top ?: 0, bars?.right ?: 0, bars?.bottom ?: 0))
                    .also { InsetsHolder.views[view] = it }
            }
        }
    }
}
