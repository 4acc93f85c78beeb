package layout

import android.view.View
import java.util.WeakHashMap

/** The window insets of each view that hosts composed content. */
object InsetsHolder {
    @JvmField
    val views = WeakHashMap<View, InsetsHolders>()
}
