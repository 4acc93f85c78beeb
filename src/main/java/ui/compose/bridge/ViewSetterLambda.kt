/*
 * Seven shared instances in the companion each fix one mode; invoke looks up the holder of the
 * LayoutNode passed as p1 and hands p2, cast to the type that mode's setter takes, to that setter.
 * A wrong argument type throws ClassCastException.
 */
package ui.compose.bridge

import androidx.lifecycle.LifecycleOwner
import core.UnmatchedBranchException
import kotlin.jvm.internal.Lambda
import modifiers.Modifier
import node.LayoutNode
import savedstate.SavedStateRegistryOwner
import units.DensityInterface
import units.LayoutDirection

/**
 * Applies one property to the view holder of a layout node; [mode] selects the property.
 */
class ViewSetterLambda(arity: Int, @JvmField val mode: Int) :
    Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            // ---- setUpdateBlock(Function1) ----
            0 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setUpdateBlock(
                p2 as Function1<*, *>
            )

            // ---- setReleaseBlock(Function1) ----
            1 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setReleaseBlock(
                p2 as Function1<*, *>
            )

            // ---- setModifier(Modifier) ----
            2 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setModifier(
                p2 as Modifier
            )

            // ---- setDensity(Density) ----
            3 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setDensity(p2 as DensityInterface)

            // ---- setLifecycleOwner(LifecycleOwner) ----
            4 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setLifecycleOwner(
                p2 as LifecycleOwner
            )

            // ---- setSavedStateRegistryOwner(SavedStateRegistryOwner) ----
            5 -> ContentLambdaSupport.holderOf(p1 as LayoutNode).setSavedStateRegistryOwner(
                p2 as SavedStateRegistryOwner
            )

            // ---- setLayoutDirection(LayoutDirection) ----
            else -> {
                val target = ContentLambdaSupport.holderOf(p1 as LayoutNode)
                val dir = (p2 as LayoutDirection).ordinal
                // Maps the ordinal to the platform constant: 0 becomes LTR, 1 becomes RTL, and any
                // other ordinal throws UnmatchedBranchException.
                val layoutDir = when (dir) {
                    0 -> android.util.LayoutDirection.LTR
                    1 -> android.util.LayoutDirection.RTL
                    else -> throw UnmatchedBranchException(0)
                }
                target.setLayoutDirection(layoutDir)
            }
        }
    }

    /**
     * Modes 0 to 5 match the explicit branches and mode 6 reaches the else branch; a new instance
     * with any mode above 5 would also land in the layout-direction setter. All use arity 2 to
     * match the two-argument invoke.
     */
    companion object {
        @JvmField val UPDATE_BLOCK = ViewSetterLambda(2, 0)
        @JvmField val RELEASE_BLOCK = ViewSetterLambda(2, 1)
        @JvmField val MODIFIER = ViewSetterLambda(2, 2)
        @JvmField val DENSITY = ViewSetterLambda(2, 3)
        @JvmField val LIFECYCLE_OWNER = ViewSetterLambda(2, 4)
        @JvmField val SAVED_STATE_OWNER = ViewSetterLambda(2, 5)
        @JvmField val LAYOUT_DIRECTION = ViewSetterLambda(2, 6)
    }
}
