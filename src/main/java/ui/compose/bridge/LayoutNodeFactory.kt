/*
 * Zero-argument factory that casts the captured view to Owner and returns the layoutNode of a new
 * LayoutNodeRef built from the captured arguments; a view that is not an Owner throws
 * ClassCastException.
 */
package ui.compose.bridge

import android.content.Context
import android.view.View
import app.internal.ParentStateHolder
import app.internal.StateHolder
import kotlin.jvm.internal.Lambda
import node.Owner
import app.internal.EmptySlot

/**
 * Factory lambda that builds the layout node for an embedded Android view.
 */
class LayoutNodeFactory(
    @JvmField val context: Context,
    @JvmField val factory: Function1<*, *>,
    state: ParentStateHolder,
    @JvmField val owner: EmptySlot,
    @JvmField val flags: Int,
    @JvmField val view: View
) : Lambda<Any?>(0), Function0<Any?> {

    @JvmField
    val state: StateHolder = state

    override fun invoke(): Any? {
        val ownerNode = view as Owner
        return LayoutNodeRef(context, factory, state, owner, flags, ownerNode).layoutNode
    }
}
