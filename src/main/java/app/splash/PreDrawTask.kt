/*
 * Acts before each draw in one of six ways chosen by `kind`. It can hold a view's frames while the
 * splash must stay, or call p(0) on a CoordinatorLayout. It can report an EditText's selection
 * geometry in dp to a tracker callback, or notify size callbacks once a SizeDeterminer has usable
 * constraints. It can detach itself and deliver a pending state callback, or, for any other kind,
 * flush a Flusher. Only kind 0 can return false and cancel the draw; every other path returns
 * true.
 */
package app.splash

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.p
import app.device.SizeDeterminer
import callbacks.SizeCallback
import com.facebook.react.uimanager.StateWrapper
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import render.Flusher
import selection.SelectionTracker
import util.PixelUtils
import views.StateCallbackHolder
import views.StatefulView

class PreDrawTask : ViewTreeObserver.OnPreDrawListener {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds the SizeDeterminer weakly, so this listener does not keep it alive.
     */
    constructor(sizeDeterminer: SizeDeterminer) {
        kind = 3
        target = WeakReference(sizeDeterminer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                // Hold the first frame while the splash screen has to stay visible
                val proceed: Boolean
                // Returning false cancels this draw while the listener stays registered, so it is
                // asked again each pass until keepSplash clears; then it removes itself and lets
                // drawing proceed.
                if (SplashScreenState.keepSplash) {
                    proceed = false
                } else {
                    (target as View).viewTreeObserver.removeOnPreDrawListener(this)
                    proceed = true
                }
                return proceed
            }

            1 -> (target as CoordinatorLayout).p(0)

            2 -> {
                val tracker = target as SelectionTracker
                val editText = tracker.editText as EditText
                val selectionStart = editText.selectionStart
                val selectionEnd = editText.selectionEnd
                val height = editText.height
                val layout = editText.layout
                // Runs only with a laid-out text and when start, end or height changed since the
                // last report, so unchanged frames never call onChange again.
                if (layout != null && (tracker.lastStart != selectionStart || tracker.lastEnd != selectionEnd || tracker.lastHeight != height)) {
                    tracker.lastStart = selectionStart
                    tracker.lastEnd = selectionEnd
                    tracker.lastHeight = height

                    // Orders the ends because a backward selection has start > end; start 10, end
                    // 4 gives 4..10, though onChange still receives the raw pair.
                    val selStart = Math.min(selectionStart, selectionEnd)
                    val selEnd = Math.max(selectionStart, selectionEnd)

                    // Start (top) of selection in layout coords
                    val startTop = layout.getLineTop(layout.getLineForOffset(selStart))

                    // Height of the layout content
                    val layoutHeight = layout.height

                    // Cursor width
                    var cursorWidth = 0
                    // textCursorDrawable needs API 29, so on older devices the end x is not
                    // widened.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val cursorDrawable = editText.textCursorDrawable
                        if (cursorDrawable != null) {
                            cursorWidth = cursorDrawable.intrinsicWidth
                        }
                    }

                    // Padding + gravity offsets
                    val gravity = editText.gravity and 0x70
                    val paddingTop = editText.paddingTop
                    val totalPadding = editText.paddingBottom + paddingTop
                    val halfLineHeight = editText.lineHeight / 2
                    val availableHeight = height - totalPadding
                    val verticalOffset: Int
                    // Example: height 200 and paddings 10+10 leave 180. With layout height 100 and
                    // line height 20, masked gravity 16 gives 10+40+10=60 and 80 gives 90+10=100.
                    // Anything else gives 20, as does a layout taller than 180.
                    if (layoutHeight <= availableHeight) {
                        if (gravity == 16) {
                            val centerOffset = (availableHeight - layoutHeight) / 2
                            verticalOffset = editText.paddingTop + centerOffset + halfLineHeight
                        } else {
                            val top = if (gravity != 80) editText.paddingTop else availableHeight - layoutHeight + editText.paddingTop
                            verticalOffset = top + halfLineHeight
                        }
                    } else {
                        verticalOffset = editText.paddingTop + halfLineHeight
                    }

                    // Selection edges relative to the view
                    val handleXStart = layout.getPrimaryHorizontal(selStart)
                    // Subtracting scrollY makes the edges relative to the visible view rather than
                    // the whole text layout.
                    val highlightTop = (startTop + verticalOffset - editText.scrollY).toFloat()

                    val endLine = layout.getLineForOffset(selEnd)
                    val handleXEnd = layout.getPrimaryHorizontal(selEnd)
                    // The bottom edge is the bottom of the line holding the later selection end,
                    // shifted by the same vertical offset.
                    val highlightBottom = (layout.getLineBottom(endLine) + verticalOffset - editText.scrollY).toFloat()

                    // The tracker stores an untyped six-argument function; it gets raw start and
                    // end, then the four edges converted to dp.
                    val onChange = tracker.onChange as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                    onChange.invoke(
                        selectionStart,
                        selectionEnd,
                        PixelUtils.toDp(handleXStart),
                        PixelUtils.toDp(highlightTop),
                        PixelUtils.toDp(handleXEnd + cursorWidth),
                        PixelUtils.toDp(highlightBottom)
                    )
                }
                return true
            }

            3 -> {
                // A collected determiner makes this pass a no-op that still lets drawing continue.
                val sizeDeterminer = (target as WeakReference<*>).get() as SizeDeterminer?
                if (sizeDeterminer != null) {
                    val callbacks = sizeDeterminer.callbacks
                    if (!callbacks.isEmpty()) {
                        val width = sizeDeterminer.widthConstraint()
                        val height = sizeDeterminer.heightConstraint()
                        // Each constraint must be positive or Int.MIN_VALUE; a width of 0, for
                        // example, waits for a later pass.
                        if ((width > 0 || width == Int.MIN_VALUE) && (height > 0 || height == Int.MIN_VALUE)) {
                            // Copy so callbacks may unregister themselves while being notified
                            val iterator = ArrayList(callbacks).iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as SizeCallback).onSizeReady(width, height)
                            }
                            // Runs only after every callback in the snapshot has been told the
                            // size.
                            sizeDeterminer.notifyDone()
                        }
                    }
                }
                return true
            }

            4 -> {
                val holder = target as StateCallbackHolder
                // Cleared first, so the holder no longer refers to this listener even when the
                // view is gone.
                holder.preDrawListener = null
                val viewRef: Reference<*> = holder.viewRef
                val view: View? = viewRef.get() as StatefulView?
                if (view != null) {
                    var viewTreeObserver: ViewTreeObserver? = view.viewTreeObserver
                    if (viewTreeObserver != null) {
                        // Calling removeOnPreDrawListener on a dead ViewTreeObserver throws, so a
                        // dead observer is skipped.
                        if (!viewTreeObserver.isAlive) {
                            viewTreeObserver = null
                        }
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                }
                // The callback is taken and nulled before it runs, so it fires at most once; a
                // missing view or state wrapper drops it.
                val callback = holder.pendingCallback
                if (callback != null) {
                    holder.pendingCallback = null
                    val statefulView = viewRef.get() as StatefulView?
                    if (statefulView != null) {
                        val stateWrapper: StateWrapper? = statefulView.stateWrapper
                        if (stateWrapper != null) {
                            callback.invoke(stateWrapper)
                        }
                    }
                }
                return true
            }

            else -> (target as Flusher).flush()
        }
        return true
    }
}
