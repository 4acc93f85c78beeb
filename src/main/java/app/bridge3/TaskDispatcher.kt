/*
 * Bundles many small zero-argument actions into one function type. The kind given at construction
 * selects a branch, and first and second carry the two values that branch casts to its own types.
 * The branches cover composer and text field helpers, bottom sheet and tooltip jobs, accessibility
 * and picture-in-picture calls, and a modal back-press route. Each call acts only through the
 * objects it was built with and keeps no state of its own. The secondary constructor fixes kind 11
 * for two sheet animation specs, and every kind from 24 upward falls into the modal branch.
 */
package app.bridge3

import accessibility.AccessibilityApi33
import accessibility.AccessibilityStateListener
import accessibility.PipParams

import actions.CloseMenuAction

import animation.AnimSpec
import animation.Animations
import animation.SheetAnimSpec

import atomics.AtomicInt

import backpress.BackCallback

import collection.PackedSet

import com.facebook.react.bridge.ReactContext
import compat.ActivityOptionsHelper

import concurrency.TaskLauncher
import concurrency.TaskScope

import contextmenu.MenuEntry
import contextmenu.MenuScope

import draw.DrawInvalidation

import feedback.InteractionSink

import geometry.PackedOffset

import gesture.DragTracker

import interactions.PressEnd
import interactions.PressStart

import jobs.PartialExpandJob
import jobs.TooltipJob

import layout.Coordinates

import legacytext.DragHandle

import locals.LocalAccess

import mapping.OffsetMapBuilder

import material.ItemQueue
import material.QueuedItem
import material.SheetDefaults
import material.SheetModel
import material.SheetStateHolder
import material.SheetTarget
import material.TooltipState

import modal.ModalHostView

import modalevents.CloseRequestHandler

import platform.Locals
import platform.SoftwareKeyboard
import platform.SoftwareKeyboardImpl
import platform.WindowInfoImpl

import positioning.AnchorLocator

import ranges.RangeMath

import registry.ClassRegistry

import rendering.CanvasRenderer

import runtime.IntState
import runtime.IntStateImpl
import runtime.MutableStateValue
import runtime.PendingAction
import runtime.ReadObserver
import runtime.StateValue

import selection.SelectionManager

import text.TextSpanRange

import textfield.CursorBlinkNode
import textfield.MappingBias
import textfield.SingleLineFilter
import textfield.TextFieldNode
import textfield.TransformedTextState
import textfield.TransformedValue

import textvalue.TextSnapshot

import tokens.SizeTokens

import tracking.ActiveCounter

import unit.DensityScale
import unit.IntExtent
import unit.IntPoint

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification

import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.modal.ReactModalHostManager
import com.ironsource.sdk.controller.x_2

import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

/**
 * Most branches return Unit, but others return a Boolean, an Int, a packed value, a model or null,
 * so a caller must know which kind it built.
 */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {
    constructor(first: SheetAnimSpec, second: SheetAnimSpec) : this(11, first, second)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The function in second is invoked on every call for current coordinates. The
                // located result is passed through n0 and wrapped as an IntPoint.
                val packed = com.facebook.imagepipeline.nativecode.c_2.n0((first as AnchorLocator).locate((second as Function0<*>).invoke() as Coordinates))
                return IntPoint(packed)
            }
            1 -> {
                (first as MenuEntry).onClick.invoke(second as MenuScope)
                return Unit
            }
            2 -> {
                val context = first as Context
                val textClassification = second as TextClassification
                // The request code is the hash of the classified text, or 0 when that text is
                // null, so the same text always yields the same request code.
                val pendingIntent = PendingIntent.getActivity(context, textClassification.getText()?.hashCode() ?: 0, textClassification.getIntent(), 201326592)
                // From API 34 the intent is sent with options from
                // ActivityOptionsHelper.allowBackgroundStart, and on this path a cancelled intent
                // is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                        return Unit
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                        return Unit
                    }
                }
                pendingIntent.send()
                return Unit
            }
            3 -> {
                ((first as ClassRegistry).entries as LinkedHashMap<Any?, Any?>).remove(second as Class<*>)
                return Unit
            }
            4 -> {
                val blinkNode = first as CursorBlinkNode
                val sign = second as Ref.IntRef
                blinkNode.blinkState.reset()
                var factor = 2
                // factor is 1 only while the node is attached and its window has focus; otherwise
                // it stays 2.
                if (blinkNode.isAttached && (LocalAccess.currentValueOf(blinkNode, Locals.windowInfo) as WindowInfoImpl).isWindowFocused()) {
                    factor = 1
                }
                val current = sign.element
                // The sign flips on every call. With sign 1 and a focused window, successive calls
                // return 1, -1, 1; when unfocused they return 2, -2, 2.
                sign.element = current * -1
                return factor * current
            }
            5 -> {
                val dragTracker = first as DragTracker
                val fieldNode = second as TextFieldNode
                // A redraw is requested only when no drag is in progress and the inner node is
                // attached.
                if (!dragTracker.isDragging && fieldNode.innerNode.isAttached) {
                    DrawInvalidation.invalidateDraw(fieldNode.innerNode.drawNode)
                }
                return Unit
            }
            6 -> {
                val transformState = first as TransformedTextState
                second as SingleLineFilter
                val snapshot = transformState.source.snapshot()
                val bias = transformState.mappingBias.value as MappingBias
                val mapBuilder = OffsetMapBuilder(1, 0.toByte())
                val sb = StringBuilder()
                var index = 0
                var changed = false
                // Each replaced code point is recorded at its position in the output built so far,
                // spanning the original char count and carrying the new one. For "a\nb" the
                // builder gets (1, 2, 1) and the output is "a b".
                while (index < snapshot.text.length) {
                    val codePoint = Character.codePointAt(snapshot, index)
                    // line feeds become spaces, carriage returns become zero-width no-break spaces
                    val newCodePoint = when (codePoint) {
                        10 -> 32
                        13 -> 65279
                        else -> codePoint
                    }
                    val charCount = Character.charCount(codePoint)
                    if (newCodePoint != codePoint) {
                        val newCharCount = Character.charCount(newCodePoint)
                        mapBuilder.recordChange(sb.length, sb.length + charCount, newCharCount)
                        changed = true
                    }
                    sb.appendCodePoint(newCodePoint)
                    index += charCount
                }
                val string = sb.toString()
                // When nothing was replaced the snapshot itself is kept, the identity check below
                // fails, and null is returned instead of a transformed value.
                val sequence: CharSequence = if (changed) string else snapshot
                var result: Any? = null
                if (sequence !== snapshot) {
                    // Selection and composition are remapped through the recorded changes using
                    // the current mapping bias, and a missing composition stays null.
                    val selection = SingleLineFilter.mapRange(snapshot.selection, mapBuilder, bias)
                    var mappedComposition: TextSpanRange? = null
                    val composition = snapshot.composition
                    if (composition != null) {
                        mappedComposition = TextSpanRange(SingleLineFilter.mapRange(composition.packed, mapBuilder, bias))
                    }
                    result = TransformedValue(TextSnapshot(sequence, selection, mappedComposition, null, null, null, 56), mapBuilder)
                }
                return result
            }
            7 -> {
                val manager = first as SelectionManager
                val extent = ((second as MutableStateValue).value as IntExtent).packed
                val dragPosition = manager.currentDragPosition()
                // Starts from a fixed packed default, which is returned unchanged whenever any
                // piece of state below is missing.
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val dragPacked = dragPosition.packed
                    val transformed = manager.transformedText()
                    if (transformed != null && transformed.text.length != 0) {
                        val handle = manager.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            val offset = when (handle) {
                                // The selection packs its start in the high 32 bits and its end in
                                // the low 32 bits. The cursor and start handles read the start,
                                // and the end handle reads the end.
                                DragHandle.Cursor, DragHandle.SelectionStart -> (manager.currentValue().selection shr 32).toInt()
                                DragHandle.SelectionEnd -> (manager.currentValue().selection and 0xffffffffL).toInt()
                            }
                            val fieldState = manager.state
                            if (fieldState != null) {
                                val layoutProxy = fieldState.layoutResult()
                                if (layoutProxy != null) {
                                    val currentState = manager.state
                                    if (currentState != null) {
                                        val annotated = currentState.textDelegate.text
                                        if (annotated != null) {
                                            // The transformed offset is clamped to the text
                                            // length, so a mapping past the end still finds a
                                            // valid line.
                                            val transformedOffset = RangeMath.clampInt(manager.offsetMapping.originalToTransformed(offset), 0, annotated.text.length)
                                            val x = Float.fromBits((layoutProxy.translateDecorationToInner(dragPacked) shr 32).toInt())
                                            val textLayout = layoutProxy.textLayout
                                            val paragraphs = textLayout.paragraphs
                                            val line = paragraphs.getLineForOffset(transformedOffset)
                                            val left = textLayout.getLineLeft(line)
                                            val right = textLayout.getLineRight(line)
                                            // The drag x comes from the high half of the position
                                            // translated to inner coordinates. It is clamped
                                            // between the line's left and right edges, whichever
                                            // order those come in.
                                            val clampedX = RangeMath.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                            // hide the magnifier once the drag is more than half its width away from the line
                                            if (IntExtent.isEqual(extent, 0L)
                                                    || !(Math.abs(x - clampedX) > (extent shr 32).toInt() / 2)) {
                                                // For example, with line edges 10 and 100, a drag x
                                                // of 130 gives clampedX 100. With a magnifier width
                                                // of 80 the gap of 30 is within 40, so a position is
                                                // produced; with a width of 40 it exceeds 20 and the
                                                // default stays. A zero extent always passes.
                                                val top = paragraphs.getLineTop(line)
                                                // The y half is the vertical middle of the line,
                                                // halfway between its top and bottom.
                                                val centerY = (paragraphs.getLineBottom(line) - top) / 2 + top
                                                result = (clampedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(result)
            }
            8 -> {
                val regex = first as Regex
                val charSequence = second as CharSequence
                // Searches from index 0 and returns the first match, or null when there is none.
                return regex.find(charSequence, 0)
            }
            9 -> {
                val closeMenu = first as CloseMenuAction
                val keyboard = second as SoftwareKeyboard?
                closeMenu.invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable" && keyboard != null) {
                    (keyboard as SoftwareKeyboardImpl).show()
                }
                // Closes the menu and reports true as handled.
                return true
            }
            10 -> {
                val density = first as DensityScale
                val widthState = second as IntState
                val indicatorPx = density.roundToPx(SizeTokens.indicatorWidth)
                // Centers the indicator horizontally: a width of 400 px with a 32 px indicator
                // gives x 184, while y is the sheet's top inset in pixels.
                val x = ((widthState as IntStateImpl).readIntValue() - indicatorPx).toFloat() / 2
                val y = density.toPx(SheetDefaults.topInset)
                return PackedOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            }
            11 -> {
                val firstSpec = first as AnimSpec
                val secondSpec = second as AnimSpec
                // Both animatables start at 0 and each gets its own guard, with the two specs
                // passed in constructor order.
                return SheetModel(Animations.floatAnimatable(0.0f), Animations.floatAnimatable(0.0f), firstSpec, secondSpec, Animations.newGuard(), Animations.newGuard())
            }
            12 -> {
                val sheetState = first as SheetStateHolder
                val scope = second as TaskScope
                // The partial-expand job is launched only if confirmValueChange accepts
                // PartiallyExpanded, but true is returned either way.
                if (sheetState.confirmValueChange.invoke(SheetTarget.PartiallyExpanded) as Boolean) {
                    TaskLauncher.launch(scope, null, null, PartialExpandJob(sheetState, null, 12), 3)
                }
                return true
            }
            13 -> {
                val item = first as QueuedItem
                val queue = second as ItemQueue
                // The current item is left in place. For any other item, matching entries are
                // removed and the queue's scope, if present, is invalidated.
                if (item != queue.current) {
                    queue.items.removeAll(x_2(item, 24))
                    val scope = queue.scope
                    if (scope != null) {
                        scope.invalidate()
                    }
                }
                return Unit
            }
            14 -> {
                val coordinatesState: StateValue = first as MutableStateValue
                val pointState: StateValue = second as MutableStateValue
                // 0 when unknown, otherwise which side of the anchor the point lies on
                var side = 3
                if (coordinatesState.value != null && pointState.value != null) {
                    // origin is the root position of the anchor's local point zero.
                    val origin = (coordinatesState.value as Coordinates).localToRoot(0L)
                    val point = (pointState.value as PackedOffset).packed
                    // The x halves are compared first, then the y halves. If x is not past the
                    // origin, a smaller y gives 1, otherwise 3 stays. If x is past the origin, a
                    // smaller y gives 2, otherwise 4.
                    if (Float.fromBits((point shr 32).toInt()) <= Float.fromBits((origin shr 32).toInt())) {
                        if (Float.fromBits((point and 0xffffffffL).toInt())
                                < Float.fromBits((origin and 0xffffffffL).toInt())) {
                            side = 1
                        }
                    } else {
                        side = if (Float.fromBits((point and 0xffffffffL).toInt())
                                < Float.fromBits((origin and 0xffffffffL).toInt())) 2 else 4
                    }
                } else {
                    side = 0
                }
                return side
            }
            15 -> {
                val stateListener = first as AccessibilityStateListener
                val accessibilityManager = second as AccessibilityManager
                // The state listener is always removed, and the touch-exploration listener only
                // when one is stored.
                accessibilityManager.removeAccessibilityStateChangeListener(stateListener)
                val touchExplorationListener = stateListener.touchListener
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                // Services listeners are removed only from API 33, through AccessibilityApi33.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesStateListener = stateListener.servicesListener
                    if (servicesStateListener != null) {
                        AccessibilityApi33.removeServicesListener(accessibilityManager, ListenerCasts.asServicesListener(servicesStateListener))
                    }
                }
                return Unit
            }
            16 -> {
                (first as InteractionSink).emit(second as PressStart)
                // Kinds 16 and 17 forward a press start or a press end to the same sink.
                return Unit
            }
            17 -> {
                (first as InteractionSink).emit(second as PressEnd)
                return Unit
            }
            18 -> {
                val scope = first as TaskScope
                val tooltipState = second as TooltipState
                // Launches the tooltip job in the given scope and reports true.
                TaskLauncher.launch(scope, null, null, TooltipJob(tooltipState, null, 1), 3)
                return true
            }
            19 -> {
                val counter = first as ActiveCounter
                val action = second as PendingAction
                // The action runs only if the counter reads zero at this moment; otherwise nothing
                // happens and it is not retried here.
                if ((counter.count as AtomicInt).get() == 0) {
                    action.invoke()
                }
                return Unit
            }
            20 -> {
                val set = first as PackedSet
                val observer = second as ReadObserver
                val elements = set.elements
                val metadata = set.metadata
                // Metadata is read as 8-byte words up to lastIndex, which is two below the array
                // size. An array shorter than two words means no slot is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // a metadata byte below 0x80 marks an occupied slot
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Earlier groups hold 8 slots, while the last group yields 7. For
                            // example, group 3 with lastIndex 3 gives 8 - ((0).inv() ushr 31) = 7,
                            // and group 1 gives 8.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((0xffL and word) < 128L) {
                                    // The element index is the group times 8 plus the slot. The
                                    // word shifts one byte per slot, so its low byte always
                                    // describes the current slot.
                                    observer.record(elements[(group shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            // Only the last group is short, so the loop ends after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                return Unit
            }
            21 -> {
                (first as Activity).setPictureInPictureParams((second as PictureInPictureParams.Builder).build())
                return Unit
            }
            22 -> {
                val activity = first as Activity
                val rect = second as Rect
                // Only the source rect hint is set, on a fresh builder, whereas kind 21 builds
                // whatever builder it was given.
                activity.setPictureInPictureParams(PipParams.newBuilder().setSourceRectHint(rect).build())
                return Unit
            }
            // Returns whatever CanvasRenderer.draw returns for this renderer and canvas.
            23 -> return CanvasRenderer.draw(first as CanvasRenderer, second as Canvas)
            else -> {
                val hostView = first as ModalHostView
                val backCallback = second as BackCallback
                val onRequestCloseListener = hostView.onRequestCloseListener
                // The back press is routed through the modal's close handler. Its dispatcher,
                // context and host view are passed with the back callback to
                // ReactModalHostManager.b.
                if (onRequestCloseListener != null) {
                    val closeHandler = onRequestCloseListener as CloseRequestHandler
                    ReactModalHostManager.b(closeHandler.eventDispatcher as EventDispatcher, closeHandler.context as ReactContext, closeHandler.hostView as ModalHostView, backCallback)
                } else {
                    // A modal with no close listener cannot route a back press, so this case
                    // throws rather than ignoring it.
                    throw IllegalStateException("onRequestClose callback must be set if back key is expected to close the modal")
                }
                return Unit
            }
        }
    }
}
