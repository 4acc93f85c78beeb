package ui.compose.bridge

import android.view.View
import androidx.compose.ui.Modifier
import java.util.WeakHashMap

/** The Android view embedded under a modifier node of an AndroidView (Compose's getInteropView). */
object ViewLookup {
    private val views = WeakHashMap<Modifier.Node, View>()

    @JvmStatic
    fun attach(node: Modifier.Node, view: View) {
        synchronized(views) { views[node] = view }
    }

    @JvmStatic
    fun hostView(node: Modifier.Node): View =
        synchronized(views) { views[node] } ?: throw IllegalStateException("Could not fetch interop view")
}
