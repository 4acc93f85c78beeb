/*
 * A single one-argument function class whose caseId picks one of twenty bodies: cases 0 to 18 plus
 * a default. Each body combines the argument v with the receiver and payload captured at
 * construction, cast to the types that body needs. The bodies place layouts, chain modifiers,
 * reposition popups, filter events, forward ad clicks, metadata and events, and draw through a
 * borrowed draw context. Others route touch events, create and dispose text input sessions, remove
 * frame callbacks, set composition content, complete a completer and signal a channel. Cases 2, 3,
 * 7 and 12 return an object (case 3 may return null); every other case returns Unit.
 */
package modifiers

import adevents.EventPayload
import ads.AdEvent
import ads.AdListener
import ads.AdMetadata
import ads.AdViewBinding
import ads.CallbackLogger
import ads.ImpressionHolder
import ads.Logger
import ads.MacroContext
import ads.ViewConfig
import adviews.ViewCallback
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import animation.ZIndexHolder
import channels.EventChannel
import com.facebook.react.uimanager.ChannelUtils
import com.ironsource.sdk.controller.EventFilter
import composables.ComposableLambda
import coroutines.Deferred
import drawscope.DrawScope
import events.InputEvent
import foundation.DrawBlock
import frames.FrameCallback
import futures.Completer
import graphics.BlockGraphicsLayerNode
import graphics.SimpleGraphicsLayerNode
import input.ConnectionWrapper
import interop.DispatchToViewState
import interop.PointerInteropFilter
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import layer.GraphicsLayer
import layout.Placeable
import layout.PlacementScope
import nodes.LayoutNode
import nodes.WeakRefHolder
import platform.ChoreographerClock
import platform.FrameScheduler
import platform.TextInputHost
import platform.TextInputRequest
import platform.TextInputSession
import platform.ViewTreeOwners
import platform.WrappedComposition
import popup.PopupDisposeResult
import popup.PopupLayout
import popup.PopupPositionProvider
import runnables.LifecycleTask
import app.ads.EventTarget
import touch.TouchDispatch
import viewinterop.ContentUpdate
import viewinterop.SessionCallback

// Several lambdas share this class; caseId selects the body.
class ActionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Values 0 to 18 select the matching branch, and any other value runs the default branch,
     * which places with a ZIndexHolder's z-index.
     */
    @JvmField
    val caseId: Int
    /**
     * Receiver and payload are untyped, and each branch casts them. A branch run with the wrong
     * captured types throws ClassCastException.
     */
    @JvmField
    val receiver: Any?
    @JvmField
    val payload: Any?

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(v: Any?): Any? {
        when (caseId) {
            // Places the placeable at the origin, using the z-index held by the node in payload.
            0 -> {
                (v as PlacementScope).place(receiver as Placeable, 0, 0, (payload as ZIndexNode).zIndex)
                return Unit
            }
            1 -> {
                // The payload modifier is chained after v, so its elements come after v's when the
                // result is folded inward.
                val modifier = v as Modifier
                (receiver as LayoutNode).setModifier(modifier.then(payload as Modifier))
                return Unit
            }
            2 -> {
                val popupLayout = receiver as PopupLayout
                popupLayout.setPositionProvider(payload as PopupPositionProvider)
                popupLayout.updatePosition()
                // The popup gets its new position provider and is repositioned at once. A fresh
                // dispose result is returned for the caller to hold.
                return PopupDisposeResult()
            }
            3 -> {
                // Returns the payload target only when the filter accepts the event; otherwise it
                // returns null.
                val event = v as InputEvent
                return if ((receiver as EventFilter).invoke(event) as Boolean) payload as EventTarget else null
            }
            4 -> {
                val holder = v as ImpressionHolder
                val impression = holder.impression
                val handled: Unit?
                if (impression != null) {
                    val dependency = impression.dependency
                    val location = dependency.location
                    val position = dependency.clickPosition
                    impression.trackClick(location, position.x, position.y)
                    impression.onClickHandled()
                    handled = Unit
                } else {
                    handled = null
                }
                if (handled == null) {
                    // A missing impression only logs an error; the success message below is logged
                    // in either case.
                    Logger.error("Missing impression on impression click success callback ", null)
                }
                (receiver as CallbackLogger).log("Url impression callback success: " + (payload as String?))
                return Unit
            }
            5 -> {
                val context = v as MacroContext
                // The position comes from receiver and may be null. The other fields are copied
                // one by one from the metadata in payload.
                context.position = receiver as Int?
                val metadata = payload as AdMetadata
                context.adId = metadata.adId
                context.creativeId = metadata.creativeId
                context.campaignId = metadata.campaignId
                context.templateId = metadata.templateId
                context.location = metadata.location
                context.adType = metadata.adType
                context.impressionId = metadata.impressionId
                context.bidId = metadata.bidId
                context.mediation = metadata.mediation
                return Unit
            }
            6 -> {
                val listener = v as AdListener
                val event = receiver as AdEvent
                // The event's name and location are sent to the listener together with the
                // payload.
                listener.onEvent(event.name(), event.location(), payload as EventPayload)
                return Unit
            }
            7 -> {
                val view = v as View
                // Binds the view from v to the configuration and callback captured at
                // construction.
                return AdViewBinding(view, receiver as ViewConfig, payload as ViewCallback)
            }
            8 -> {
                (v as PlacementScope).placeWithLayer(
                    receiver as Placeable,
                    0,
                    0,
                    (payload as BlockGraphicsLayerNode).layerBlock,
                    4
                )
                return Unit
            }
            9 -> {
                (v as PlacementScope).placeWithLayer(
                    receiver as Placeable,
                    0,
                    0,
                    (payload as SimpleGraphicsLayerNode).layerBlock,
                    4
                )
                return Unit
            }
            10 -> {
                // Draws the block into the target scope using the source scope's draw context,
                // then restores the target's own context.
                val scope = v as DrawScope
                val target = receiver as DrawScope
                val density = scope.drawContext().density()
                val layoutDirection = scope.drawContext().layoutDirection()
                val canvas = scope.drawContext().canvas()
                val size = scope.drawContext().size()
                val layer = scope.drawContext().graphicsLayer as GraphicsLayer?
                val block = payload as DrawBlock
                // The target's own values are saved first, so the finally block can put them back
                // even if the block throws.
                val previousDensity = target.drawContext().density()
                val previousLayoutDirection = target.drawContext().layoutDirection()
                val previousCanvas = target.drawContext().canvas()
                val previousSize = target.drawContext().size()
                val previousLayer = target.drawContext().graphicsLayer as GraphicsLayer?
                val context = target.drawContext()
                context.setDensity(density)
                context.setLayoutDirection(layoutDirection)
                context.setCanvas(canvas)
                context.setSize(size)
                context.graphicsLayer = layer
                // The save is paired with the restore in finally, so canvas transforms or clips
                // made by the block do not outlast this call.
                canvas.save()
                try {
                    block.invoke(target)
                } finally {
                    canvas.restore()
                    val restored = target.drawContext()
                    restored.setDensity(previousDensity)
                    restored.setLayoutDirection(previousLayoutDirection)
                    restored.setCanvas(previousCanvas)
                    restored.setSize(previousSize)
                    restored.graphicsLayer = previousLayer
                }
                return Unit
            }
            11 -> {
                val event = v as MotionEvent
                val filter = payload as PointerInteropFilter
                // Only the answer to ACTION_DOWN decides whether the rest of the gesture is
                // dispatched to the view. For later actions the filter still runs, but its result
                // is ignored.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val dispatch = receiver as TouchDispatch
                    dispatch.state = if (filter.onTouchEvent.invoke(event) as Boolean) {
                        DispatchToViewState.Dispatching
                    } else {
                        DispatchToViewState.NotDispatching
                    }
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }
            12 -> {
                // Creates a session for the request, with a callback bound to the host.
                return TextInputSession(receiver as TextInputRequest, SessionCallback(payload as TextInputHost, 27))
            }
            13 -> {
                val session = receiver as TextInputSession
                // Under the session lock the session is marked disposed, and each connection still
                // reachable through its weak reference is released. Setting the connection to null
                // stops a second release from acting on it again.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val content = connections.content
                    val size = connections.size
                    for (index in 0 until size) {
                        val connection = (content[index] as WeakRefHolder).get() as ConnectionWrapper?
                        if (connection != null) {
                            val inputConnection = connection.connection
                            if (inputConnection != null) {
                                connection.release(inputConnection)
                                connection.connection = null
                            }
                        }
                    }
                    // The list is emptied only after every entry has been visited.
                    session.connections.clear()
                }
                // Outside the lock the host's current session is cleared, and the platform is told
                // to stop input.
                val inputService = (payload as TextInputHost).inputService
                inputService.currentSession.set(null)
                inputService.platformService.stopInput()
                return Unit
            }
            14 -> {
                val scheduler = receiver as FrameScheduler
                val callback = payload as FrameCallback
                synchronized(scheduler.lock) {
                    // The removal is done under the scheduler's lock, the same object that guards
                    // the callbacks list.
                    scheduler.callbacks.remove(callback)
                }
                return Unit
            }
            15 -> {
                (receiver as ChoreographerClock).choreographer.removeFrameCallback(payload as FrameCallback)
                return Unit
            }
            16 -> {
                val owners = v as ViewTreeOwners
                val content = payload as Function2<Any?, Any?, Any?>
                val composition = receiver as WrappedComposition
                // A disposed composition ignores new owners. Otherwise the latest content is
                // always recorded first, so it is available on either path below.
                if (!composition.disposed) {
                    val owner = owners.lifecycleOwner
                    val view = owners.view
                    val lifecycle = owner.lifecycle
                    composition.lastContent = content
                    // On the first call the composition registers as a lifecycle observer. Later
                    // calls replace the content only once the lifecycle has reached at least
                    // CREATED.
                    if (composition.addedToLifecycle == null) {
                        // Observers must be added on the view's own thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // Off the view's thread, the registration is handed to the view's
                            // message queue instead of being done here.
                            view.post(LifecycleTask(24, composition, lifecycle))
                        } else {
                            composition.addedToLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if ((lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val original = composition.original
                        val update = ContentUpdate(composition, owners, content)
                        original.setContent(ComposableLambda(update, true, -1723985096))
                    }
                }
                return Unit
            }
            17 -> {
                // A null v means success, and the completer receives the deferred's completed
                // value. Any other error is set as the completer's exception, except a
                // cancellation, which is handled separately.
                val error = v as Throwable?
                val completer = receiver as Completer
                if (error != null) {
                    if (error is CancellationException) {
                        // Marked as attempted before cancelling. The tag, future and
                        // cancellationFuture references are dropped only if the cancel actually
                        // succeeds.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((payload as Deferred).getCompleted())
                }
                return Unit
            }
            18 -> {
                // Only a v equal to the file's name matches; null never does. trySend does not
                // suspend, so a full channel does not block the caller.
                if ((v as String?) == (receiver as File).name) {
                    ChannelUtils.trySend(payload as EventChannel, Unit)
                }
                return Unit
            }
            else -> {
                (v as PlacementScope).place(receiver as Placeable, 0, 0, (payload as ZIndexHolder).zIndex.floatValue())
                return Unit
            }
        }
    }

    /**
     * The arity is 1, which matches invoke's single argument.
     */
    constructor(caseId: Int, receiver: Any?, payload: Any?) : super(1) {
        this.caseId = caseId
        this.receiver = receiver
        this.payload = payload
    }
}
