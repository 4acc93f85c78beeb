/*
 * Hosts several unrelated roles in one class, and the constructor that runs picks the role and
 * records it in `kind`. The roles are a modifier node chain for a layout node, a view definition
 * builder, a player event hub, an ExoPlayer adapter, an animated image drawable factory, a text
 * offset mapping, anchored drag state and a transport event builder. All of them store their
 * collaborators in the same untyped fields. Each method casts those fields to the types its own
 * role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The node-chain methods work as a group: `updateNodes` diffs elements into
 * the chain, `syncCoordinators` relinks coordinators, and `runAttachLifecycle` fires the
 * invalidations that were deferred until attach.
 */
package app.logs

import ads.ErrorAction
import ads.IdleState
import ads.LoadState
import ads.Logger
import app.ads.PlayerListener
import ads.PrepareAction
import ads.PrepareOptions
import ads.VideoCallback
import ads.VideoPlayerController

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import backend.AnimatedBackendProvider
import bitmapanim.BitmapAnimationBackend
import bitmapanim.FrameCache
import bitmaps.FrameBitmapFactory
import callbacks.HandlerCallback
import collection.IntStack

import com.facebook.animated.gif.GifImage
import com.facebook.common.time.RealtimeSinceBootClock

import core.AppContext
import diff.DiffCallback
import drawable.ImageDrawableFactory
import drawables.AnimatedFrameDrawable
import errors.AssetInvalidatedError
import errors.CacheMissError
import errors.PlaybackError
import errors.PrepareError
import errors.VideoError
import exo.PlayerImpl
import exo.PlayerSettings
import exo.listeners
import executors.BackgroundExecutor
import executors.UiExecutor

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException

import foundation.StateChecks
import framecache.SingleFrameCache
import frames.BufferedFrameStrategy
import frames.DefaultFramePreparer
import frames.FixedPrefetchStrategy
import frames.FrameLoadingStrategy
import frequency.AnimationCacheKey
import frequency.FrequencyFrameCache
import functions.BaseFunction
import functions.FunctionBuilder
import functions.FunctionQueue
import gestures.DragMutex
import gestures.MutatePriority
import holder.KeyedCache
import app.ui2.StateHolder
import image.AnimatedDecodedImage
import image.DecodedImage
import inactivity.InactivityBackend
import info.AnimationInfo
import internal.Checks

import java.io.IOException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

import kotlin.reflect.KClass

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

import layout.LayoutResult
import loader.FrameLoaderFactory
import logging.LogHelper
import material.SheetValue
import material.ViewFactoryFunction
import media.Period
import media.PlayerException
import memory.BitmapMemoryCache
import misc.NoOpFrameCache
import node.CompatNode
import node.Coordinator
import node.InnerCoordinator
import node.LayoutModifierCoordinator
import node.LayoutNode
import node.NodeElement
import node.NodeKinds
import node.NodeUtils
import node.SentinelNode
import node.TailNode
import options.ViewDefinitionOptions
import platform.AndroidOwner
import platform.RenderLayer
import platform.ViewConfig
import playback.ErrorListener
import playback.HandlerClock
import playback.PlayerEventListener
import playback.RenderListener
import playback.TimelineListener
import playback.TrackListener
import playerfactory.ExoPlayerFactory
import render.FrameRenderer
import reporting.ErrorManager
import runtime.EqualityPolicy
import runtime.FloatStateHolder
import runtime.SnapshotState
import runtime.Snapshots
import selection.OffsetMap
import selection.OffsetMapping
import selection.SelectionHost
import selection.SelectionState
import settings.AnimationSetting
import state.PlayerHolderState
import supplier.ValueSupplier
import text.BatchState
import time.MonotonicClock
import transport.EncodedPayload
import transport.TransportEvent
import types.ViewType
import modifiers.Modifier
import ui.ModifierElement
import ui.ModifierNode
import vector.ItemVector
import viewfactory.PlayerViewFactory
import views.ErrorGroupView
import views.ErrorView
import views.EventsDefinition
import views.ViewManagerDefinition

/**
 * This adapter manages an ExoPlayer instance for native Android video playback.
 */
@Suppress("UNCHECKED_CAST")
class ExoPlayerAdapter : ImageDrawableFactory, OffsetMapping {
    /**
     * Set by each constructor to 0–7 and read only by toString, which prints the node chain when
     * it is 5.
     */
    @JvmField var kind: Int = 0
    /**
     * The untyped slots below hold different objects per role, for example an InnerCoordinator for
     * kind 5, a CoroutineScope for kind 2, a background executor for kind 1 and a BatchState for
     * kind 4.
     */
    @JvmField var coroutineScope: Any? = null
    @JvmField var delegate: Any? = null
    /**
     * In the node-chain role this is the TailNode; the walks in updateNodes, syncCoordinators and
     * toString start or stop there.
     */
    @JvmField var player: Any? = null
    @JvmField var exoPlayerFactory: Any? = null
    /**
     * In the node-chain role this is the head of the chain. It starts equal to the tail, which is
     * what an empty chain looks like.
     */
    @JvmField var playerView: Any? = null
    @JvmField var currentUrl: Any? = null
    @JvmField var pendingContinuation: Any? = null
    @JvmField var actionQueue: Any? = null
    @JvmField var playerListener: Any? = null
    @JvmField var playerViewFactory: Any? = null

    /**
     * Builder role for TransportEvent: every slot starts null, and buildEvent rejects the build
     * while a required one is still unset.
     */
    constructor() {
        kind = 7
    }

    companion object {
        @JvmStatic
        fun updateNode(previous: ModifierElement, next: ModifierElement, node: ModifierNode) {
            // Both elements must be NodeElements for an in-place update; a mixed pair takes the
            // CompatNode path, or fails when the node is not a CompatNode.
            if (previous is NodeElement && next is NodeElement) {
                next.update(node)
                if (node.isAttached) {
                    NodeKinds.autoInvalidateUpdatedNode(node)
                    return
                }
                node.updatedAwaitingAttach = true
                return
            }
            if (node is CompatNode) {
                val attached = node.isAttached
                if (attached) {
                    if (!attached) {
                        Checks.fail("unInitializeModifier called on unattached node")
                    }
                    // Kind bit 8 means the owner must hear of the uninitialisation before the
                    // element is replaced.
                    if ((node.kindSet and 8) != 0) {
                        (NodeUtils.requireOwner(node) as AndroidOwner).onNodeUninitialized()
                    }
                }
                node.element = next
                // The kind set is recomputed because the new element may implement different node
                // kinds than the old one.
                node.kindSet = NodeKinds.calculateElementKindSet(next)
                if (node.isAttached) {
                    node.initializeModifier(false)
                }
                if (node.isAttached) {
                    NodeKinds.autoInvalidateUpdatedNode(node)
                    return
                }
                node.updatedAwaitingAttach = true
                return
            }
            // Reached only when the node is neither updated through NodeElement nor a CompatNode.
            Checks.fail("Unknown Modifier.Node type")
        }

        @JvmStatic
        fun setVolume(player: PlayerImpl, volume: Float) {
            // Clamps into the player's volume range, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
            player.setVolume(volume.coerceIn(0.0f, 1.0f))
        }

        @JvmStatic
        fun propagateCoordinator(chain: ExoPlayerAdapter, node: ModifierNode, coordinator: Coordinator) {
            var parent = node.parent
            while (parent != null) {
                if (parent === chain.playerViewFactory) {
                    val layoutParent = (chain.exoPlayerFactory as LayoutNode).parentNode()
                    coordinator.wrappedBy = if (layoutParent != null) layoutParent.nodes.coroutineScope as InnerCoordinator else null
                    chain.delegate = coordinator
                    return
                }
                if ((parent.kindSet and 2) != 0) {
                    break
                }
                parent.updateCoordinator(coordinator)
                parent = parent.parent
            }
        }

        @JvmStatic
        suspend fun drag(state: ExoPlayerAdapter, block: suspend (Any?, Anchors) -> Unit) {
            (state.playerViewFactory as DragMutex).mutate(MutatePriority.Default) {
                block(state.playerListener, state.anchors())
            }
        }

        @JvmStatic
        fun createAndInsertNodeAsChild(element: ModifierElement, parent: ModifierNode): ModifierNode {
            val node: ModifierNode
            if (element is NodeElement) {
                node = element.create()
                node.kindSet = NodeKinds.calculateNodeKindSet(node)
            } else {
                val compatNode = CompatNode()
                compatNode.kindSet = NodeKinds.calculateElementKindSet(element)
                compatNode.element = element
                compatNode.readValues = HashSet<Any?>()
                node = compatNode
            }
            // create() must return a fresh node, because the attach flags and links set below
            // assume it is not yet in any chain.
            if (node.isAttached) {
                Checks.fail("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            node.insertedAwaitingAttach = true
            val child = parent.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            parent.child = node
            node.parent = parent
            return node
        }

        @JvmStatic
        fun detachAndRemoveNode(node: ModifierNode): ModifierNode {
            val attached = node.isAttached
            if (attached) {
                if (!attached) {
                    Checks.fail("autoInvalidateRemovedNode called on unattached node")
                }
                NodeKinds.autoInvalidateNode(node, -1, 2)
                node.runDetachLifecycle()
                node.markAsDetached()
            }
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return parent!!
        }
    }

    /**
     * View-definition role: asynchronous functions keyed by name, merged with the built functions
     * in buildViewDefinition.
     */
    fun getAsyncFunctions(): LinkedHashMap<Any?, Any?> {
        return actionQueue as LinkedHashMap<Any?, Any?>
    }

    /**
     * View-definition role: the props map later handed to ViewManagerDefinition.
     */
    fun getProps(): LinkedHashMap<Any?, Any?> {
        return playerView as LinkedHashMap<Any?, Any?>
    }

    /**
     * Logs the failure and reports it through the app's error manager when one exists. A non-coded
     * throwable is wrapped in UnexpectedException first. The placeholder returned is an
     * ErrorGroupView when the requested class extends ViewGroup and an ErrorView otherwise.
     */
    fun createErrorView(context: Context, appContext: AppContext, error: Throwable): View {
        val viewClass = playerViewFactory as KClass<*>
        Log.e("ExpoModulesCore", "Couldn't create view of type $viewClass", error)
        val errorManager = appContext.errorManager.value as ErrorManager?
        if (errorManager != null) {
            val codedException = if (error is CodedException) error else null
            errorManager.report(codedException ?: UnexpectedException(error))
        }
        if (ViewGroup::class.java.isAssignableFrom(viewClass.java)) {
            return ErrorGroupView(context)
        }
        return ErrorView(context)
    }

    /**
     * True when any bit of mask is present in the head's aggregateChildKindSet. For example, mask
     * 2 against aggregate 0b110 gives true, and mask 1 gives false.
     */
    fun hasKind(mask: Int): Boolean {
        return (mask and (playerView as ModifierNode).aggregateChildKindSet) != 0
    }

    /**
     * An uninitialised (NaN) offset counts as 0 here. With anchors 0..500, NaN plus 30 gives 30,
     * and 480 plus 40 is clamped to 500.
     */
    fun newOffsetForDelta(delta: Float): Float {
        val offset = pendingContinuation as FloatStateHolder
        return ((if (offset.readFloat().isNaN()) 0.0f else offset.readFloat()) + delta)
            .coerceIn(anchors().minPosition(), anchors().maxPosition())
    }

    /**
     * NaN is the initial offset set by the drag-state constructor, so reading before any offset is
     * stored fails loudly instead of returning NaN.
     */
    fun requireOffset(): Float {
        val offset = pendingContinuation as FloatStateHolder
        if (offset.readFloat().isNaN()) {
            StateChecks.fail("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        }
        return offset.readFloat()
    }

    /**
     * Walks the chain from the head through child links and attaches each node. It then fires the
     * invalidations deferred while the node was detached: insertion uses autoInvalidateNode(node,
     * -1, 1) and updates use autoInvalidateUpdatedNode. Both flags are cleared so that a later
     * call does not repeat them.
     */
    fun runAttachLifecycle() {
        var node = playerView as ModifierNode?
        while (node != null) {
            node.runAttachLifecycle()
            if (node.insertedAwaitingAttach) {
                if (!node.isAttached) {
                    Checks.fail("autoInvalidateInsertedNode called on unattached node")
                }
                NodeKinds.autoInvalidateNode(node, -1, 1)
            }
            if (node.updatedAwaitingAttach) {
                NodeKinds.autoInvalidateUpdatedNode(node)
            }
            node.insertedAwaitingAttach = false
            node.updatedAwaitingAttach = false
            node = node.child
        }
    }

    /**
     * Drag-state role: writes the snapshot state held in coroutineScope.
     */
    fun setCurrentValue(value: Any?) {
        (coroutineScope as SnapshotState).value = value
    }

    // Diffs the old and new element lists (Myers) and updates the node chain accordingly.
    fun updateNodes(offset: Int, before: ItemVector, after: ItemVector, tail: ModifierNode, shouldAttach: Boolean) {
        // The DiffCallback is cached in playerListener and reused on later calls with its inputs
        // refreshed. Only elements from offset onward take part in the comparison.
        var callback = playerListener as DiffCallback?
        if (callback == null) {
            callback = DiffCallback(this, tail, offset, before, after, shouldAttach)
            playerListener = callback
        } else {
            callback.node = tail
            callback.offset = offset
            callback.before = before
            callback.after = after
            callback.shouldAttach = shouldAttach
        }
        val chain = callback.chain as ExoPlayerAdapter
        val oldSize = before.size - offset
        val newSize = after.size - offset
        // max is half of the combined length, rounded up, and bounds the edit distance. For 3 old
        // and 4 new elements, max is 4 and the k arrays hold 9 slots.
        val max = (oldSize + newSize + 1) / 2
        val diagonals = IntStack(max * 3)
        val stack = IntStack(max * 4)
        // The stack holds quadruples (oldStart, oldEnd, newStart, newEnd), one per range still to
        // be split; it starts with the whole range.
        stack.pushRange(0, oldSize, 0, newSize)
        val arraySize = max * 2 + 1
        val forward = IntArray(arraySize)
        val backward = IntArray(arraySize)
        val snake = IntArray(5)
        while (true) {
            var size = stack.size
            if (size == 0) {
                break
            }
            val values = stack.values
            // Pops the four values in reverse push order, newEnd first.
            stack.size = size - 1
            val newEnd = values[size - 1]
            stack.size = size - 2
            val newStart = values[size - 2]
            stack.size = size - 3
            val oldEnd = values[size - 3]
            size -= 4
            stack.size = size
            val oldStart = values[size]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range that is empty on either side needs no search; its removals or insertions
            // fall into the gaps between diagonals handled below.
            if (oldLength >= 1 && newLength >= 1) {
                val dMax = (oldLength + newLength + 1) / 2
                // center shifts diagonal k, which runs from -d to d, to a non-negative array
                // index.
                val center = arraySize / 2
                val start = center + 1
                forward[start] = oldStart
                backward[start] = oldEnd
                var d = 0
                search@ while (d < dMax) {
                    val delta = oldLength - newLength
                    val negD = -d
                    // With odd length difference the paths can only meet during the forward sweep,
                    // and with even difference only during the backward one; the two flags pick
                    // which sweep checks for overlap.
                    val checkInForward = (Math.abs(delta) and 1) == 1
                    var found = false
                    var k = negD
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        // Steps from diagonal k-1, consuming an old item (a removal, x+1), or from
                        // k+1, consuming a new item (an insertion, same x), whichever path reaches
                        // further.
                        if (k != negD && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            startX = forward[k - 1 + center]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + center]
                            x = startX
                        }
                        var y = x - oldStart + newStart - k
                        // startY is the point before the single step, so that the snake records
                        // where the edit began.
                        val startY = y - (if (d != 0 && x == startX) 1 else 0)
                        // Follows the run of matching items along the diagonal as far as it goes.
                        while (x < oldEnd && y < newEnd && callback.areItemsTheSame(x, y)) {
                            x++
                            y++
                        }
                        forward[center + k] = x
                        if (checkInForward) {
                            val backwardK = delta - k
                            // The backward path on the matching diagonal has already reached x or
                            // earlier, so the middle snake is found; snake[4]=0 marks it as taken
                            // from the forward sweep.
                            if (backwardK >= negD + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                snake[0] = startX
                                snake[1] = startY
                                snake[2] = x
                                snake[3] = y
                                snake[4] = 0
                                found = true
                                break
                            }
                        }
                        k += 2
                    }
                    if (!found) {
                        val checkInBackward = (delta and 1) == 0
                        var backK = negD
                        while (backK <= d) {
                            val startX: Int
                            var x: Int
                            // The backward sweep mirrors the forward one, stepping toward smaller
                            // x and comparing the items just before each point.
                            if (backK != negD && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                startX = backward[backK - 1 + center]
                                x = startX - 1
                            } else {
                                startX = backward[backK + 1 + center]
                                x = startX
                            }
                            var y = newEnd - (oldEnd - x - backK)
                            val startY = y + (if (d != 0 && x == startX) 1 else 0)
                            while (x > oldStart && y > newStart && callback.areItemsTheSame(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[center + backK] = x
                            if (checkInBackward) {
                                val forwardK = delta - backK
                                // The forward path on the matching diagonal has reached x or
                                // beyond, so the paths overlap; snake[4]=1 marks it as taken from
                                // the backward sweep.
                                if (forwardK >= negD && forwardK <= d && forward[center + forwardK] >= x) {
                                    snake[0] = x
                                    snake[1] = y
                                    snake[2] = startX
                                    snake[3] = startY
                                    snake[4] = 1
                                    found = true
                                    break
                                }
                            }
                            backK += 2
                        }
                        if (!found) {
                            d++
                            continue@search
                        }
                    }
                    // Only snakes that contain at least one matched pair become diagonals.
                    if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                        var startX = snake[0]
                        var startY = snake[1]
                        val yLength = snake[3] - startY
                        var length = snake[2] - startX
                        // A snake that includes the single edit step is one longer on one axis.
                        // The shift drops that step: a forward snake from (2,3) to (5,7) is an
                        // addition, so startY becomes 4 and the diagonal is (2,4) with length 3.
                        if (yLength != length) {
                            length = Math.min(length, yLength)
                            val reverse = if (snake[4] != 0) 1 else 0
                            val isAddition = if (snake[3] - snake[1] > snake[2] - snake[0]) 1 else 0
                            startY += ((isAddition xor 1) or reverse) xor 1
                            startX += (isAddition or reverse) xor 1
                        }
                        diagonals.pushDiagonal(startX, startY, length)
                    }
                    // Splits the work into the range before the middle snake and the range after
                    // it; both are pushed for later passes.
                    stack.pushRange(oldStart, snake[0], newStart, snake[1])
                    stack.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val diagonalCount = diagonals.size
        // Each diagonal takes three ints, so any other size means the stack was corrupted.
        if (diagonalCount % 3 != 0) {
            Checks.fail("Array size not a multiple of 3")
        }
        if (diagonalCount > 3) {
            // The walk below moves oldIndex and newIndex only forward, so the triples are sorted
            // before use; the closing triple is appended afterward.
            diagonals.sortDiagonals(0, diagonalCount - 3)
        }
        // A zero-length closing diagonal at (oldSize, newSize) flushes trailing edits. For old
        // [A,B] and new [A,B,C], the walk inserts C after matching A and B.
        diagonals.pushDiagonal(oldSize, newSize, 0)
        var index = 0
        var oldIndex = 0
        var newIndex = 0
        // Each triple is read as end x, end y and length, so end minus length gives where its
        // matched run starts; the gaps before that start are removals in old and insertions in
        // new.
        while (index < diagonals.size) {
            val values = diagonals.values
            val diagonalX = values[index]
            var diagonalLength = values[index + 2]
            val removeEnd = diagonalX - diagonalLength
            val insertEnd = values[index + 1] - diagonalLength
            index += 3
            while (oldIndex < removeEnd) {
                val child = (callback.node as ModifierNode).child!!
                // A layout node owns a coordinator, so that coordinator is unlinked from the wrap
                // chain and its wrapped coordinator is pushed up to the ancestors that shared it.
                if ((child.kindSet and 2) != 0) {
                    val coordinator = child.coordinator!!
                    val wrappedBy = coordinator.wrappedBy
                    val wrapped = coordinator.wrapped!!
                    if (wrappedBy != null) {
                        wrappedBy.wrapped = wrapped
                    }
                    wrapped.wrappedBy = wrappedBy
                    propagateCoordinator(chain, callback.node as ModifierNode, wrapped)
                }
                callback.node = detachAndRemoveNode(child)
                oldIndex++
            }
            while (newIndex < insertEnd) {
                val elementIndex = callback.offset + newIndex
                val parent = callback.node as ModifierNode
                // callback.node is the cursor, the node just before the current position; each
                // inserted node becomes the new cursor.
                val node = createAndInsertNodeAsChild((callback.after as ItemVector).content[elementIndex] as ModifierElement, parent)
                callback.node = node
                // When the chain is already attached, a layout modifier gets a new coordinator
                // spliced between the child's coordinator and its wrapper, and other nodes share
                // the child's coordinator. The node is then attached and invalidated at once.
                if (callback.shouldAttach) {
                    val child = node.child!!
                    val childCoordinator = child.coordinator!!
                    val layoutModifier = NodeUtils.asLayoutModifierNode(callback.node as ModifierNode)
                    if (layoutModifier != null) {
                        val coordinator: Coordinator = LayoutModifierCoordinator(chain.exoPlayerFactory as LayoutNode, layoutModifier)
                        (callback.node as ModifierNode).updateCoordinator(coordinator)
                        propagateCoordinator(chain, callback.node as ModifierNode, coordinator)
                        coordinator.wrappedBy = childCoordinator.wrappedBy
                        coordinator.wrapped = childCoordinator
                        childCoordinator.wrappedBy = coordinator
                    } else {
                        (callback.node as ModifierNode).updateCoordinator(childCoordinator)
                    }
                    (callback.node as ModifierNode).markAsAttached()
                    (callback.node as ModifierNode).runAttachLifecycle()
                    val inserted = callback.node as ModifierNode
                    if (!inserted.isAttached) {
                        Checks.fail("autoInvalidateInsertedNode called on unattached node")
                    }
                    NodeKinds.autoInvalidateNode(inserted, -1, 1)
                } else {
                    // When the chain is not attached, the insertion is only flagged for
                    // runAttachLifecycle.
                    node.insertedAwaitingAttach = true
                }
                newIndex++
            }
            // Walks the matched run, moving the cursor one node per pair. Elements that compare
            // equal are left untouched, and unequal pairs go through updateNode.
            while (true) {
                val remaining = diagonalLength - 1
                if (diagonalLength <= 0) {
                    break
                }
                val child = (callback.node as ModifierNode).child!!
                callback.node = child
                val beforeVector = callback.before as ItemVector
                val start = callback.offset
                val previous = beforeVector.content[start + oldIndex] as ModifierElement
                val next = (callback.after as ItemVector).content[start + newIndex] as ModifierElement
                if (previous != next) {
                    updateNode(previous, next, callback.node as ModifierNode)
                }
                oldIndex++
                newIndex++
                diagonalLength = remaining
            }
        }
        // Rebuilds the aggregate kind sets from the tail's parent up to the sentinel. Each node
        // gets the OR of its own kinds and every node on the tail side of it, so kinds 1, 2 and 4
        // going upward give aggregates 1, 3 and 7.
        var node = (player as TailNode).parent
        var aggregate = 0
        while (node != null && node !== playerViewFactory) {
            aggregate = aggregate or node.kindSet
            node.aggregateChildKindSet = aggregate
            node = node.parent
        }
    }

    /**
     * Relinks coordinators from the tail's parent toward the head, starting from the inner
     * coordinator. Each layout-modifier node gets a LayoutModifierCoordinator wrapping the current
     * one, reusing the node's existing coordinator when present. Other nodes share the current
     * coordinator. The outermost coordinator ends up in `delegate`, wrapped by the parent layout
     * node's inner coordinator.
     */
    fun syncCoordinators() {
        val layoutNode = exoPlayerFactory as LayoutNode
        var coordinator: Coordinator = coroutineScope as InnerCoordinator
        var node = (player as TailNode).parent
        while (node != null) {
            val layoutModifier = NodeUtils.asLayoutModifierNode(node)
            if (layoutModifier != null) {
                val existing = node.coordinator
                val layoutCoordinator: LayoutModifierCoordinator
                if (existing != null) {
                    layoutCoordinator = existing as LayoutModifierCoordinator
                    val previous = layoutCoordinator.layoutModifierNode
                    layoutCoordinator.setLayoutModifierNode(layoutModifier)
                    // When the reused coordinator served a different node before, its render layer
                    // is invalidated so the new node's output gets drawn.
                    if (previous !== node) {
                        val layer = layoutCoordinator.layer
                        if (layer != null) {
                            (layer as RenderLayer).invalidate()
                        }
                    }
                } else {
                    layoutCoordinator = LayoutModifierCoordinator(layoutNode, layoutModifier)
                    node.updateCoordinator(layoutCoordinator)
                }
                coordinator.wrappedBy = layoutCoordinator
                layoutCoordinator.wrapped = coordinator
                coordinator = layoutCoordinator
            } else {
                node.updateCoordinator(coordinator)
            }
            node = node.parent
        }
        val parentLayoutNode = layoutNode.parentNode()
        // At the root there is no parent layout node, so the outermost coordinator has no wrapper.
        coordinator.wrappedBy = if (parentLayoutNode != null) parentLayoutNode.nodes.coroutineScope as InnerCoordinator else null
        delegate = coordinator
    }

    fun events(vararg callbacks: String) {
        // View-definition role: stored here and passed on by buildViewDefinition as the events
        // definition.
        pendingContinuation = EventsDefinition(callbacks)
    }

    override fun mapToTransformed(offset: Long): Long {
        // Text role: maps through the offset map of the BatchState held in playerViewFactory.
        return ((playerViewFactory as BatchState).offsetMap as OffsetMap).originalToTransformed(offset)
    }

    override fun count(): Int {
        return (coroutineScope as BatchState).size()
    }

    override fun mapToOriginal(offset: Long): Long {
        return ((playerViewFactory as BatchState).offsetMap as OffsetMap).transformedToOriginal(offset)
    }

    /**
     * Get video duration in milliseconds.
     */
    fun getDuration(): Long {
        // Reads under the StateHolder's lock, so the player cannot be swapped mid-read. No player,
        // or a negative duration, yields 0.
        val queue = actionQueue as StateHolder
        synchronized(queue) {
            val exoPlayer: ExoPlayer? = (queue.state as PlayerHolderState).currentPlayer()
            var duration = 0L
            if (exoPlayer != null) {
                val playerDuration = (exoPlayer as PlayerImpl).getDuration()
                if (playerDuration >= 0L) {
                    duration = playerDuration
                }
            }
            return duration
        }
    }

    /**
     * Get ExoPlayer view for rendering video.
     */
    fun getPlayerView(context: Context): PlayerView? {
        // Without a player there is nothing to render, so no view is created.
        if (player as PlayerImpl? == null) {
            return null
        }
        val currentView = playerView as PlayerView?
        if (currentView == null || currentView.context != context) {
            (playerView as PlayerView?)?.setPlayer(null)
            // Layout resource holding the PlayerView
            val view = LayoutInflater.from(context).inflate(2131558434, null)
            val newView = view as PlayerView
            newView.setPlayer(player as PlayerImpl?)
            playerView = newView
        }
        return playerView as PlayerView?
    }

    /**
     * Prepare the player with the given URL.
     */
    suspend fun prepare(context: Context, url: URL, options: PrepareOptions): Result<Unit> {
        // Suspends until the continuation is resumed; onPlayerError resumes it with a failure. A
        // prepare still waiting is cancelled first, so only one caller waits at a time. Cancelling
        // clears the slot.
        return suspendCancellableCoroutine<Result<Unit>> { continuation ->
            val pending = pendingContinuation as CancellableContinuation<*>?
            if (pending != null && pending.isActive) {
                (pendingContinuation as CancellableContinuation<*>?)?.cancel(null)
            }
            pendingContinuation = continuation
            currentUrl = url
            (actionQueue as StateHolder).dispatch(PrepareAction(context, url, options))
            continuation.invokeOnCancellation {
                pendingContinuation = null
            }
        }
    }

    override fun supportsImage(image: DecodedImage): Boolean {
        return image is AnimatedDecodedImage
    }

    fun onPlayerError(error: Throwable) {
        // Picks the VideoError to report: the error itself, the cause of a PlayerException, or a
        // wrapper. The wrapper is PrepareError while a prepare is waiting and PlaybackError
        // otherwise.
        val url = currentUrl as URL?
        Logger.error("ExoPlayerAdapter error for " + url?.toString(), error)
        val videoError: VideoError
        if (error is VideoError) {
            videoError = error
        } else if (error is PlayerException && error.cause is VideoError) {
            videoError = error.cause as VideoError
        } else {
            val pending = pendingContinuation as CancellableContinuation<*>?
            videoError = if (pending != null && pending.isActive) PrepareError(error.message, error)
            else PlaybackError(error.message, error)
        }
        // A waiting prepare receives the failure only if still active; the slot is cleared either
        // way.
        var pending = pendingContinuation as CancellableContinuation<Result<Unit>>?
        if (pending != null) {
            if (!pending.isActive) {
                pending = null
            }
            if (pending != null) {
                pending.resumeWith(Result.failure(videoError))
            }
        }
        pendingContinuation = null
        // For an evicted or missing cached asset, a fresh AssetInvalidatedError carrying the
        // controller's url and auctionId fails the controller's own prepare, reaches the video
        // callback, and sets the load state to FAILURE. Other errors go to controller.onError.
        if (videoError is AssetInvalidatedError || videoError is CacheMissError) {
            val controller = delegate as VideoPlayerController?
            if (controller != null) {
                val assetUrl = controller.url
                val auctionId = controller.ad.auctionId
                val message = "Video asset invalidated (evicted from cache): url=$assetUrl, auctionId=$auctionId"
                Logger.error(message, null)
                val invalidated = AssetInvalidatedError(assetUrl.toString(), message, IOException(message))
                var continuation = controller.prepareContinuation
                if (continuation != null) {
                    if (!continuation.isActive) {
                        continuation = null
                    }
                    if (continuation != null) {
                        continuation.resumeWith(Result.failure(invalidated))
                    }
                }
                controller.prepareContinuation = null
                val callback = controller.callback as VideoCallback?
                if (callback != null) {
                    callback.onVideoError(invalidated)
                }
                controller.updateState(LoadState.FAILURE)
            }
        } else {
            val controller = delegate as VideoPlayerController?
            if (controller != null) {
                controller.onError(videoError)
            }
        }
        (actionQueue as StateHolder).dispatch(ErrorAction)
    }

    override fun createDrawable(image: DecodedImage): Drawable? {
        // Only animated images get a drawable; anything else returns null.
        val isAnimated = image is AnimatedDecodedImage
        var prefetchStrategy: FixedPrefetchStrategy? = null
        if (!isAnimated) {
            return null
        }
        val animatedImage = image as AnimatedDecodedImage
        val gifImage: GifImage? = synchronized(animatedImage) {
            val result = animatedImage.result
            if (result == null) null else result.payload as GifImage
        }
        // The image result is read under the image's lock and must be non-null here.
        val result: StateHolder = synchronized(animatedImage) {
            animatedImage.result
        }!!
        val bitmapConfig: Bitmap.Config? = if (gifImage != null) gifImage.a else null
        val bitmapFactory = player as FrameBitmapFactory
        val enabledSupplier = currentUrl as ValueSupplier
        val resultImage = result.payload as GifImage
        val rect = Rect(0, 0, resultImage.width, resultImage.height)
        val backend = (exoPlayerFactory as AnimatedBackendProvider).get(result, rect)
        val animationInfo = AnimationInfo(backend)
        // With cacheStrategy fixed at 2, the frame cache is always a FrequencyFrameCache keyed on
        // the result's hashCode, with the false flag and the bitmap memory cache.
        val cacheStrategy = 2
        val frameCache: FrameCache
        if (cacheStrategy != 1) {
            if (cacheStrategy != 2) {
                if (cacheStrategy != 3) {
                    frameCache = NoOpFrameCache(3)
                } else {
                    val singleFrameCache = SingleFrameCache('\u0000', 2)
                    frameCache = singleFrameCache
                    singleFrameCache.lastFrameNumber = -1
                }
            } else {
                frameCache = FrequencyFrameCache(KeyedCache(AnimationCacheKey(result.hashCode(), false), playerView as BitmapMemoryCache), false)
            }
        } else {
            frameCache = FrequencyFrameCache(KeyedCache(AnimationCacheKey(result.hashCode(), false), playerView as BitmapMemoryCache), true)
        }
        val frameRenderer = FrameRenderer(frameCache, backend, enabledSupplier.value as Boolean)
        // prefetchCount is 3, so a three-frame FixedPrefetchStrategy is always created, along with
        // a preparer running on the executor held in coroutineScope.
        val prefetchCount = 3
        val framePreparer: DefaultFramePreparer?
        if (prefetchCount > 0) {
            prefetchStrategy = FixedPrefetchStrategy(prefetchCount, 0, 0.toByte())
            // ARGB_8888 is used when the GIF supplies no bitmap config.
            framePreparer = DefaultFramePreparer(bitmapFactory, frameRenderer, bitmapConfig ?: Bitmap.Config.ARGB_8888, coroutineScope as ExecutorService)
        } else {
            framePreparer = null
        }
        val loadingStrategy: FrameLoadingStrategy?
        if (enabledSupplier.value as Boolean) {
            loadingStrategy = BufferedFrameStrategy(result.scope as String, animationInfo, frameRenderer,
                FrameLoaderFactory(bitmapFactory, (actionQueue as ValueSupplier).value as Int, (playerListener as ValueSupplier).value as Int),
                (pendingContinuation as ValueSupplier).value as Boolean)
        } else {
            loadingStrategy = prefetchStrategy
        }
        val animationBackend = BitmapAnimationBackend(player as FrameBitmapFactory, frameCache, animationInfo, frameRenderer,
            enabledSupplier.value as Boolean, loadingStrategy, framePreparer)
        val clock = delegate as MonotonicClock
        val executor = playerViewFactory as ScheduledExecutorService
        // The backend is wrapped in InactivityBackend, which gets the clock from delegate and the
        // scheduled executor from playerViewFactory; the drawable renders through that wrapper.
        val inactivityBackend = InactivityBackend(animationBackend, animationBackend, clock, executor)
        return AnimatedFrameDrawable(inactivityBackend)
    }

    fun addMetadata(key: String, value: String) {
        // Builder role: metadata can only be added after the map has been set; otherwise this
        // throws.
        val metadata = playerView as HashMap<String, String>?
        if (metadata == null) {
            throw IllegalStateException("Property \"autoMetadata\" has not been set")
        }
        metadata.put(key, value)
    }

    suspend fun anchoredDrag(targetValue: Any?, priority: MutatePriority, block: suspend (Any?, Anchors, Any?) -> Unit) {
        val dragTarget = player as SnapshotState
        // A target without an anchor is not dragged to. confirmValueChange decides whether the
        // value is set directly in both state holders.
        if (!anchors().hasAnchorFor(targetValue)) {
            if ((exoPlayerFactory as Function1<Any?, Boolean>).invoke(targetValue)) {
                (delegate as SnapshotState).value = targetValue
                setCurrentValue(targetValue)
            }
            return
        }
        // dragTarget holds the target only while the block runs under the mutex; the finally block
        // clears it even when the drag is cancelled or throws.
        try {
            (playerViewFactory as DragMutex).mutate(priority) {
                dragTarget.value = targetValue
                block(playerListener, anchors(), targetValue)
            }
        } finally {
            dragTarget.value = null
        }
    }

    fun captureFrame(): Bitmap? {
        // A bitmap can be copied only from a TextureView surface. Any other surface, or a failed
        // copy, returns null with a warning.
        val view = playerView as PlayerView? ?: return null
        val surfaceView = view.videoSurfaceView
        val textureView: TextureView? = if (surfaceView is TextureView) surfaceView else null
        if (textureView == null) {
            Logger.warning("captureFrame: PlayerView surface is not a TextureView.", null)
            return null
        }
        return try {
            textureView.bitmap
        } catch (e: Exception) {
            Logger.warning("captureFrame: Failed to capture bitmap: " + e.message, null)
            null
        }
    }

    /**
     * Start playback.
     */
    fun play(player: PlayerImpl) {
        // Asks the player to play once ready; the URL is only logged.
        player.setPlayWhenReady(true)
        val url = currentUrl as URL?
        LogHelper.logParts("Play command sent to player for ", url?.toString(), ".", null)
    }

    fun buildViewDefinition(): ViewManagerDefinition {
        // Merges the async functions with each builder's finished function, where requireNotNull
        // fails for a builder without one; on a duplicate key the built function wins. Every
        // function is set to run on the MAIN queue and to take the view type as its owner.
        val asyncFunctions = actionQueue as LinkedHashMap<Any?, Any?>
        val functionBuilders = playerListener as LinkedHashMap<Any?, Any?>
        val functions = functionBuilders.mapValues { entry ->
            requireNotNull((entry.value as FunctionBuilder).function)
        }
        val allFunctions = asyncFunctions + functions
        for (entry in allFunctions.entries) {
            val function = entry.value as BaseFunction
            function.queue = FunctionQueue.MAIN
            function.ownerType = coroutineScope as ViewType
            function.takesOwner = true
        }
        return ViewManagerDefinition(ViewFactoryFunction(this, 5), (playerViewFactory as KClass<*>).java,
            playerView as LinkedHashMap<Any?, Any?>, player as String, exoPlayerFactory as Function1<Any?, Any?>?,
            pendingContinuation as EventsDefinition?, currentUrl as Function1<Any?, Any?>?, allFunctions.values.toList())
    }

    fun buildEvent(): TransportEvent {
        // Collects the name of every required field still null and throws once with all of them.
        // For example, only the payload missing gives "Missing required properties:
        // encodedPayload". The remaining fields are optional.
        var missing: String
        if ((exoPlayerFactory as String?) == null) {
            missing = " transportName"
        } else {
            missing = ""
        }
        if ((coroutineScope as EncodedPayload?) == null) {
            missing = missing + " encodedPayload"
        }
        if ((delegate as Long?) == null) {
            missing = com.google.android.gms.internal.measurement.a_2.g(missing, " eventMillis")
        }
        if ((player as Long?) == null) {
            missing = com.google.android.gms.internal.measurement.a_2.g(missing, " uptimeMillis")
        }
        if ((playerView as HashMap<String, String>?) == null) {
            missing = com.google.android.gms.internal.measurement.a_2.g(missing, " autoMetadata")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportEvent(exoPlayerFactory as String?, playerViewFactory as Int?, coroutineScope as EncodedPayload?,
            delegate as Long?, player as Long?, playerView as HashMap<String, String>?, currentUrl as Int?,
            pendingContinuation as String?, actionQueue as ByteArray?, playerListener as ByteArray?)
    }

    /**
     * Get current playback position in milliseconds.
     */
    fun getCurrentPosition(): Long {
        // Same locking and clamping as getDuration: no player or a negative position yields 0.
        val queue = actionQueue as StateHolder
        synchronized(queue) {
            val exoPlayer: ExoPlayer? = (queue.state as PlayerHolderState).currentPlayer()
            var position = 0L
            if (exoPlayer != null) {
                val currentPosition = (exoPlayer as PlayerImpl).getCurrentPosition()
                if (currentPosition >= 0L) {
                    position = currentPosition
                }
            }
            return position
        }
    }

    override fun toString(): String {
        // For the node-chain role, prints the nodes from the head up to the tail, for example
        // "[a,b]", or "[]" when the head is the tail. Other roles use the default form.
        when (kind) {
            5 -> {
                val builder = StringBuilder("[")
                var node = playerView as ModifierNode?
                val tail = player as TailNode
                if (node !== tail) {
                    while (node != null && node !== tail) {
                        builder.append(node.toString())
                        if (node.child === tail) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.child
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Stop playback.
     */
    fun stop(player: PlayerImpl) {
        player.stop()
        val url = currentUrl as URL?
        LogHelper.logParts("Stop command sent to player for ", url?.toString(), ".", null)
    }

    fun addObserver(observer: Function1<Any?, Any?>) {
        // The listener is added inside a batch: depth goes up first and endBatch closes it
        // afterward.
        val state = playerViewFactory as BatchState
        state.depth++
        (state.listeners as ItemVector).add(observer)
        state.endBatch()
    }

    /**
     * Release all resources held by the player.
     */
    fun release() {
        // The listener is removed before the player is released, and both fields are then cleared.
        // A second call finds both null and only logs.
        val current = player as PlayerImpl?
        if (current != null) {
            current.removeListener(playerListener as PlayerListener)
        }
        val toRelease = player as PlayerImpl?
        if (toRelease != null) {
            toRelease.release()
        }
        player = null
        val view = playerView as PlayerView?
        if (view != null) {
            view.setPlayer(null)
        }
        playerView = null
        Logger.debug("ExoPlayer instance has been released.", null)
    }

    fun anchors(): Anchors {
        // Drag-state role: the anchors live in snapshot state, so reads track anchor changes.
        return (playerView as SnapshotState).value as Anchors
    }

    /**
     * Starts an empty chain whose head and tail are both the inner coordinator's tail. The
     * sentinel has every kind bit set (-1) and marks where upward walks stop. Elements go into a
     * 16-slot vector.
     */
    constructor(layoutNode: LayoutNode) {
        kind = 5
        exoPlayerFactory = layoutNode
        val sentinel: ModifierNode = SentinelNode()
        sentinel.aggregateChildKindSet = -1
        playerViewFactory = sentinel
        val innerCoordinator = InnerCoordinator(layoutNode)
        coroutineScope = innerCoordinator
        delegate = innerCoordinator
        player = innerCoordinator.tail
        playerView = player
        actionQueue = ItemVector(arrayOfNulls<Modifier>(16), 0)
    }

    constructor(viewClass: KClass<*>, viewType: ViewType) : this(viewClass, viewType, null)

    /**
     * Kotlin's simpleName is null for anonymous classes, so the Java simple name is used as the
     * fallback view name.
     */
    constructor(viewClass: KClass<*>, viewType: ViewType, options: ViewDefinitionOptions?) {
        kind = 6
        playerViewFactory = viewClass
        coroutineScope = viewType
        delegate = options
        var name = viewClass.simpleName
        if (name == null) {
            name = viewClass.java.simpleName
        }
        player = name
        playerView = LinkedHashMap<Any?, Any?>()
        actionQueue = LinkedHashMap<Any?, Any?>()
        playerListener = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Registers one PlayerEventListener on the player and creates a handler on the player's
     * application looper. The listener kinds are passed on unchanged.
     */
    constructor(exoPlayer: PlayerImpl, settings: PlayerSettings, clock: HandlerClock, timelineKind: Int, trackKind: Int, errorKind: Int, renderKind: Int) {
        kind = 3
        exoPlayerFactory = exoPlayer
        coroutineScope = settings
        delegate = clock
        player = Period()
        playerView = clock.createHandler(exoPlayer.applicationLooper, HandlerCallback(this, 2))
        currentUrl = TimelineListener(this, timelineKind)
        pendingContinuation = TrackListener(this, trackKind)
        actionQueue = ErrorListener(this, errorKind)
        playerListener = RenderListener(this, renderKind)
        val listener = PlayerEventListener(this)
        playerViewFactory = listener
        exoPlayer.listeners.add(listener)
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling the whole scope. The StateHolder
     * starts idle and receives the prepare and error actions dispatched by this adapter.
     */
    constructor(exoPlayerFactory: ExoPlayerFactory, playerViewFactory: PlayerViewFactory) {
        kind = 2
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        this.exoPlayerFactory = exoPlayerFactory
        this.playerViewFactory = playerViewFactory
        coroutineScope = scope
        val queue = StateHolder()
        queue.payload = this
        queue.scope = scope
        queue.state = IdleState
        actionQueue = queue
        playerListener = PlayerListener(this)
    }

    /**
     * Frame-drawable role; createDrawable reads each of these from the slot assigned here.
     */
    constructor(backendProvider: AnimatedBackendProvider, uiExecutor: UiExecutor, backgroundExecutor: BackgroundExecutor,
                clock: RealtimeSinceBootClock, bitmapFactory: FrameBitmapFactory, memoryCache: BitmapMemoryCache,
                firstSetting: AnimationSetting, secondSetting: AnimationSetting, enabledSupplier: ValueSupplier,
                flagSupplier: ValueSupplier, lengthSupplier: ValueSupplier, sizeSupplier: ValueSupplier) {
        kind = 1
        exoPlayerFactory = backendProvider
        playerViewFactory = uiExecutor
        coroutineScope = backgroundExecutor
        delegate = clock
        player = bitmapFactory
        playerView = memoryCache
        currentUrl = enabledSupplier
        actionQueue = lengthSupplier
        pendingContinuation = flagSupplier
        playerListener = sizeSupplier
    }

    /**
     * The BatchState is stored in two slots: count reads coroutineScope, while offset mapping and
     * addObserver read playerViewFactory.
     */
    constructor(batchState: BatchState, offsetMap: OffsetMap, layoutResult: LayoutResult, onValueChange: Function1<Any?, Any?>,
                selectionState: SelectionState, selectionHost: SelectionHost, onDone: Function0<Any?>,
                viewConfig: ViewConfig, onFocus: Function1<Any?, Any?>) {
        kind = 4
        coroutineScope = batchState
        delegate = offsetMap
        player = layoutResult
        exoPlayerFactory = onValueChange
        playerView = selectionState
        currentUrl = selectionHost
        pendingContinuation = onDone
        actionQueue = viewConfig
        playerListener = onFocus
        playerViewFactory = batchState
    }

    /**
     * The offset starts NaN until one is set, and the anchors start empty. exoPlayerFactory ends
     * as confirmValueChange, which anchoredDrag calls.
     */
    constructor(initialValue: SheetValue, confirmValueChange: Function1<Any?, Boolean>) {
        kind = 0
        exoPlayerFactory = PositionalThreshold(2)
        playerViewFactory = DragMutex()
        coroutineScope = Snapshots.mutableStateOf(initialValue)
        delegate = Snapshots.mutableStateOf(initialValue)
        currentUrl = Snapshots.derivedStateOf(StateCalculation(this, 0))
        pendingContinuation = FloatStateHolder(Float.NaN)
        Snapshots.structuralEqualityPolicy()
        val policy = EqualityPolicy.STRUCTURAL
        Snapshots.derivedStateOf(StateCalculation(this, 1), policy)
        actionQueue = FloatStateHolder(0.0f)
        player = Snapshots.mutableStateOf(null)
        playerView = Snapshots.mutableStateOf(Anchors(emptyList<Any?>(), FloatArray(0)))
        playerListener = DragScopeImpl(this)
        exoPlayerFactory = confirmValueChange
    }
}
