package nodes

import androidx.compose.ui.Modifier

/** A layout node as a modifier update sees it. */
fun interface LayoutNode {
    fun setModifier(modifier: Modifier)
}

/** A weak reference. */
typealias WeakRefHolder = java.lang.ref.WeakReference<Any?>
