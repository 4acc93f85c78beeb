/*
 * Keeps UI state in step with child views added to or removed from a ViewGroup, with kind choosing
 * the behaviour. With kind 0, each add or removal pushes the ContentScope container's child count
 * into the ItemsHolderImpl. Any other kind reacts only to an added SplashScreenView: it records an
 * inset check in SplashState, then clears the decor view's hierarchy listener. target and host are
 * cast per kind, so a mismatched pairing throws ClassCastException on the first callback.
 */
package app.ui.props

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import app.internal.ItemsHolder
import app.internal.ItemsHolderImpl
import com.aitomochatapp.MainActivity
import com.google.android.gms.internal.ads.a_2
import content.ContentScope
import splash.SplashState

class ChildChangeListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val host: Any?,
) : ViewGroup.OnHierarchyChangeListener {

    // Unused no-op.
    private fun ignoreChildChange(parent: View?, child: View?) {}

    override fun onChildViewAdded(parent: View?, child: View?) {
        when (kind) {
            0 -> {
                val holder = target as ItemsHolder
                (holder as ItemsHolderImpl).update((host as ContentScope).container.childCount)
            }

            else -> {
                if (child is SplashScreenView) {
                    val state = target as SplashState
                    // hasInsets is true when computeSystemWindowInsets returns an object other
                    // than the candidate, or leaves the consumed rect non-empty. consumed starts
                    // as the widest possible rect, so it reads empty afterwards only if the call
                    // wrote in a zero-area rect.
                    state.hasInsets = a_2.c().build()
                        .let { candidate ->
                            val consumed = Rect(
                                Int.MIN_VALUE,
                                Int.MIN_VALUE,
                                Int.MAX_VALUE,
                                Int.MAX_VALUE,
                            )
                            val remaining = child.rootView.computeSystemWindowInsets(candidate, consumed)
                            candidate !== remaining || !consumed.isEmpty
                        }
                    ((host as MainActivity).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                }
            }
        }
    }

    /**
     * Only kind 0 reacts to removals, so the holder's count also follows children leaving the
     * container.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        when (kind) {
            0 -> {
                val holder = target as ItemsHolder
                (holder as ItemsHolderImpl).update((host as ContentScope).container.childCount)
            }

            else -> Unit
        }
    }
}
