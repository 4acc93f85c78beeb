/*
 * Pairs the Android view that an AndroidView factory makes with a fresh layout node. The factory
 * runs once, in the constructor, with the given context. The setters either keep the update and
 * release blocks, modifier and density, or hand the lifecycle owner, saved-state owner and layout
 * direction straight to the view.
 */
package ui.compose.bridge

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.internal.EmptySlot
import app.internal.StateHolder
import modifiers.Modifier
import node.LayoutNode
import node.Owner
import units.DensityInterface

/**
 * Compose's ViewFactoryHolder (internal to Compose), written plainly: the Android view an AndroidView
 * makes with its factory, and the layout node that shows it.
 */
class LayoutNodeRef(
    context: Context,
    factory: Function1<*, *>,
    @JvmField val parentContext: StateHolder,
    @JvmField val stateRegistry: EmptySlot,
    @JvmField val compositeKeyHash: Int,
    @JvmField val owner: Owner,
) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val view: View = (factory as (Context) -> View)(context)

    /**
     * The node points back to this holder, and ContentLambdaSupport.holderOf reads it back with a
     * cast to LayoutNodeRef.
     */
    @JvmField val layoutNode: LayoutNode = LayoutNode().also { it.interopViewFactoryHolder = this }

    var updateBlock: Function1<*, *>? = null; private set
    var releaseBlock: Function1<*, *>? = null; private set
    /**
     * Holds the empty Modifier until setModifier is called.
     */
    var modifier: Modifier = Modifier; private set
    var density: DensityInterface? = null; private set

    /** Keeps the update block and runs it on the view. */
    @Suppress("UNCHECKED_CAST")
    fun setUpdateBlock(block: Function1<*, *>) {
        // The block runs right away on the same view, and again on every later call.
        updateBlock = block
        (block as (View) -> Unit)(view)
    }

    fun setReleaseBlock(block: Function1<*, *>) {
        releaseBlock = block
    }

    fun setModifier(value: Modifier) {
        modifier = value
    }

    fun setDensity(value: DensityInterface) {
        density = value
    }

    fun setLifecycleOwner(value: LifecycleOwner) {
        view.setViewTreeLifecycleOwner(value)
    }

    fun setSavedStateRegistryOwner(value: SavedStateRegistryOwner) {
        view.setViewTreeSavedStateRegistryOwner(value)
    }

    /** An android.util.LayoutDirection value. */
    fun setLayoutDirection(direction: Int) {
        view.layoutDirection = direction
    }
}
