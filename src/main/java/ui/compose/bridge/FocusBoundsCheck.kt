/*
 * Focus-event handler tied to an EmptyModifierNode. In mode 0 it hands focus to the hosted Android
 * view when that view holds none, asking it to take focus in the event's direction with the active
 * focus node's bounds moved into the view's screen coordinates, and cancels the event when the
 * request fails. Any other mode only casts the event and looks up the host view.
 */
package ui.compose.bridge

import android.graphics.Rect
import focus.FocusEvent
import focus.FocusOwnerImpl
import focus.FocusTraversal
import focus.FocusUtils
import kotlin.jvm.internal.Lambda
import node.NodeUtils
import platform.OwnerHost

class FocusBoundsCheck(
    @JvmField val node: EmptyModifierNode,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val focusEvent = p1 as FocusEvent

                // 1. Only act while the embedded view holds no focus
                val androidView = ViewLookup.hostView(node)
                if (androidView.isFocused || androidView.hasFocus()) return

                // 2. Focus owner of the hosting owner view
                val ownerHost = NodeUtils.requireOwner(node) as OwnerHost
                val nsFocusOwner = ownerHost.focusOwner

                val androidOwnerView = NodeUtils.requireView(node)

                // 3. Android focus direction and on-screen locations of both views
                val direction = FocusUtils.toAndroidDirection(focusEvent.direction)

                val ownerLoc = IntArray(2)
                androidOwnerView.getLocationOnScreen(ownerLoc)

                val viewLoc = IntArray(2)
                androidView.getLocationOnScreen(viewLoc)

                // 4. Bounds of the currently focused node, if any
                val activeFocusNode = FocusTraversal.findActiveTarget((nsFocusOwner as FocusOwnerImpl).rootFocusNode)
                // With no active focus node the bounds stay null and requestFocus gets no rect.
                val boundsRectLogic = if (activeFocusNode != null) {
                    FocusTraversal.focusBounds(activeFocusNode)
                } else {
                    null
                }

                // 5. Cancel the focus move when the embedded view does not take focus
                if (!FocusUtils.requestFocus(
                        androidView,
                        direction,
                        boundsRectLogic?.let {
                            // Shifts owner-relative bounds by the owner's screen offset minus the
                            // view's: left 10, owner at x 100 and view at x 40 give 10 + 100 - 40
                            // = 70.
                            Rect(
                                it.left.toInt() + ownerLoc[0] - viewLoc[0],
                                it.top.toInt() + ownerLoc[1] - viewLoc[1],
                                it.right.toInt() + ownerLoc[0] - viewLoc[0],
                                it.bottom.toInt() + ownerLoc[1] - viewLoc[1]
                            )
                        }
                    )
                ) {
                    // Marks the event canceled so the caller sees that the view refused focus.
                    focusEvent.isCanceled = true
                }
            }

            else -> {
                p1 as FocusEvent
                ViewLookup.hostView(node)
            }
        }
    }
}
