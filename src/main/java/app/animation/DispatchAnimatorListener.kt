/*
 * Routes Animator start, end and cancel callbacks to one of several targets. The kind number,
 * fixed at construction, chooses both how target is cast and what is done. Each kind must match
 * the actual type of target, because every branch casts without checking and a mismatch throws
 * ClassCastException. Start and cancel act only for a few kinds and pass the rest to the adapter's
 * empty defaults. End handles every kind, and any kind not listed there, including 9, goes to the
 * ActionBarOverlayLayout branch.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.widget.ActionBarOverlayLayout

import app.callbacks.DrawableAnimationCallback
import app.drawables.AnimatedDrawable
import app.motion.MotionController
import app.slide.SlideController
import app.transition.TransitionAnimator

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior

import java.util.ArrayList

// One listener class for several targets; [kind] selects how [target] is handled.
class DispatchAnimatorListener(val target: Any, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            3 -> {
                val ref = target as AnimatedDrawable
                // Iterates over a copy, so callbacks that add or remove themselves do not disturb
                // the loop.
                for (callback in ArrayList(ref.animationCallbacks)) {
                    (callback as DrawableAnimationCallback).onAnimationStart(ref)
                }
            }
            8 -> {
                val ref = target as MotionController
                // The flag is set before notifying, so listeners already see the animation as
                // running.
                ref.isAnimating = true
                ref.notifyAnimationStarted()
            }
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                (target as AnimationHost).finishAnimation()
                // Detaches this listener after finishing, so a reused animator will not call it
                // again.
                animator.removeListener(this)
            }
            1 -> (target as HideBottomViewOnScrollBehavior<*>).k = null
            2 -> (target as HideViewOnScrollBehavior<*>).k = null
            3 -> {
                val ref = target as AnimatedDrawable
                // Every callback that has a tint applies it in turn, so the last non-null tint in
                // the list wins.
                for (callback in ArrayList(ref.animationCallbacks)) {
                    val tint: ColorStateList? = (callback as DrawableAnimationCallback).style.tint
                    if (tint != null) {
                        ref.setTintList(tint)
                    }
                }
            }
            4 -> {
                val ref = target as BottomSheetBehavior<*>
                ref.P(5)
                // requestLayout runs only when W and the object its get() returns are both
                // non-null.
                if (ref.W != null && ref.W!!.get() != null) {
                    (ref.W.get() as View).requestLayout()
                }
            }
            5 -> {
                val ref = target as SlideController
                // Clears both the view's translation and the controller's offset, so the slide
                // ends at rest.
                ref.view.setTranslationY(0f)
                ref.setOffset(0f)
            }
            6 -> {
                val ref = target as SideSheetBehavior<*>
                ref.x(5)
                // As with kind 4, requestLayout runs only when p and its get() result are both
                // non-null.
                if (ref.p != null && ref.p.get() != null) {
                    (ref.p.get() as View).requestLayout()
                }
            }
            7 -> {
                val ref = target as TransitionAnimator
                ref.reset()
                // Resets and then starts the same animator, so each end begins the next run and
                // the animation repeats.
                ref.animator.start()
            }
            8 -> {
                val ref = target as MotionController
                // The flag is cleared before the finish callback, so the callback sees the
                // animation as stopped.
                ref.isAnimating = false
                ref.listener().onAnimationFinished()
            }
            else -> {
                // Kind 9 and any unlisted kind land here, and onAnimationCancel repeats the same
                // reset of w and j for kind 9.
                val ref = target as ActionBarOverlayLayout
                ref.w = null
                ref.j = false
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            // Cancel only clears the flag. Android's Animator follows a cancel with
            // onAnimationEnd, which then sends the finish callback.
            8 -> (target as MotionController).isAnimating = false
            9 -> {
                val ref = target as ActionBarOverlayLayout
                ref.w = null
                ref.j = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }
}
