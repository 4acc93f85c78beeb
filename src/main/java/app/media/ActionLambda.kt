/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. Each instance stores two
 * captured values and a case number, and invoke casts those values and its single argument to the
 * types that case expects before running that case's body. The cases take a few shapes. Effect
 * setups take a DisposableEffectScope, register something and return a disposer object. Completion
 * handlers take a Throwable? and end an interaction. The rest are draw blocks, semantics blocks,
 * and drag handlers that read one axis out of a packed offset. Cases 0 and 2 to 4 hand the same
 * pair they work on to a RegistrationDisposer, so setup and teardown reach the same objects.
 */
package app.media

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.lambda.CoroutineBuilders
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import app.coroutines.LooperDispatcher
import app.dialogs.DialogKeyListener
import app.dispatch8.MultiTypeHandler
import app.firebase.tasks.Thunk
import app.geometry.PackedOffset
import app.graphics.ColorValue
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Outline.Generic as OutlineShape
import androidx.compose.ui.graphics.Brush
import app.handlers.CallbackHolder
import app.images.IconLoaded
import app.images.IconPending
import app.images.IconResult
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Release as ReleaseEvent
import androidx.compose.foundation.interaction.DragInteraction.Stop as StopEvent
import androidx.compose.runtime.DisposableEffectScope
import app.internal.ItemsHolderImpl as IntStateHolder
import app.internal.ItemsHolder
import androidx.compose.foundation.lazy.LazyListScope
import app.logs.CacheWriter
import app.logs.DragCallback
import app.logs.DragDefaults
import app.logs.DragDelta
import app.logs.DragGestureNode
import app.logs.DragInteraction
import app.logs.DragScope as DragSink
import app.logs.DragState
import app.logs.FrameDeltaAccumulator
import app.logs.NestedScrollSink
import app.logs.Orientation as ScrollAxis
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.screens.ToolbarMenuHost
import app.screens.toolbar.ToolbarMenuModel
import app.semantics.SemanticsProps
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.snapshot.ObservedList
import androidx.compose.ui.semantics.Role
import app.ui.focus.FocusSignal
import app.ui.input.InputSignal
import app.ui.layout.IntOffsetValue
import app.ui.layout.LayoutPass
import app.ui.node.EventDispatchNode
import app.ui.props.ChildChangeListener
import app.ui.props.DisposeAction
import app.ui.support.DragDeltaReceiver
import app.ui.support.FloatCallback
import app.ui.views.ChildContainer
import content.ContentScope
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import com.bumptech.glide.e_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ca_2
import com.inmobi.media.Nf_2
import com.inmobi.media.Pc_2
import com.inmobi.media.pi_2
import com.inmobi.media.xk_2
import expo.modules.ui.HostView
import expo.modules.ui.LazyColumnView
import expo.modules.ui.LazyRowView
import expo.modules.ui.ShapeProps
import expo.modules.ui.SyncSwitchProps
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import kotlin.jvm.internal.Ref

// One shared callback class; caseIndex selects which body runs.
public class ActionLambda(
    public val caseIndex: Int,
    public val captured: Any?,
    public val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * The case number is fixed at construction, so an instance always runs the same branch. It
     * must be built with captured and argument values of the types that branch casts to, or invoke
     * throws ClassCastException. Numbers 0 to 28 each pick a listed branch, and every other value
     * falls into the last one.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this@ActionLambda.caseIndex) {
            0 -> {
                // Adds the session holder to the redraw signal's sessions and raises its pending
                // flag. The scope argument is only cast, never used. The disposer is built with
                // case 0 and the same two objects.
                val availableCallback = this@ActionLambda.captured as RedrawSignal
                val viewPagerCurrentItem = this@ActionLambda.argument as SessionCallbackHolder
                val isSaved = p1 as DisposableEffectScope

                availableCallback.sessions.add(viewPagerCurrentItem)
                availableCallback.pending.value = true

                RegistrationDisposer(0, availableCallback, viewPagerCurrentItem)
            }

            1 -> {
                val animation = this@ActionLambda.captured as CoroutineScope
                val group = this@ActionLambda.argument as AnimationGroup
                val disposableEffectScope = p1 as DisposableEffectScope

                // UNDISPATCHED starts the coroutine in the caller's thread at once and runs it up
                // to its first suspension, instead of queuing it on the scope's dispatcher. The
                // effect then returns a GroupDisposeResult.
                CoroutineBuilders.launch(animation, null, CoroutineStart.UNDISPATCHED, GroupLaunchLambda(group, null), 1)
                GroupDisposeResult()
            }

            2 -> {
                val frameView = this@ActionLambda.captured as AnimationGroup
                val rot = this@ActionLambda.argument as AnimationGroup
                val startingTranslationZ = p1 as DisposableEffectScope

                // Adds the child group to the parent's childGroups; the disposer receives the same
                // pair with case 1.
                frameView.childGroups.add(rot)

                RegistrationDisposer(1, frameView, rot)
            }

            3 -> {
                val viewPagerCurrentItemRef = this@ActionLambda.captured as AnimationGroup
                val rotationRef = this@ActionLambda.argument as StateFactory
                val scaleRef = p1 as DisposableEffectScope
                // Adds nothing at setup and only hands the pair to a disposer built with case 2.
                RegistrationDisposer(2, viewPagerCurrentItemRef, rotationRef)
            }

            4 -> {
                val viewPagerCurrentItem = this@ActionLambda.captured as AnimationGroup
                val translationYRef = this@ActionLambda.argument as Dispatcher
                val translationZRef = p1 as DisposableEffectScope

                // Adds the dispatcher to the group's dispatchers list; the disposer receives the
                // pair with case 3.
                viewPagerCurrentItem.dispatchers.add(translationYRef)

                RegistrationDisposer(3, viewPagerCurrentItem, translationYRef)
            }

            5 -> {
                val propRecord = this@ActionLambda.captured as ToolbarMenuHost
                val prop = this@ActionLambda.argument as String
                val framePrepareScope = p1 as IconResult

                // IconPending falls back to whatever drawable is cached under this key, which may
                // be null. IconLoaded stores the new drawable in the cache first and then uses it,
                // so a later pending result for the same key reuses it. Any other IconResult
                // throws.
                val newGroupValue = if (framePrepareScope == IconPending) {
                    propRecord.iconCache[prop] as Drawable?
                } else if (framePrepareScope is IconLoaded) {
                    val drawable = framePrepareScope.drawable
                    propRecord.iconCache += prop to drawable
                    drawable
                } else {
                    throw NoWhenBranchMatchedException()
                }

                val oldVal: ToolbarMenuModel? = propRecord.toolbarMenu

                // The !! throws NullPointerException if no toolbar menu is set when the icon
                // result arrives.
                val oldGroupValue = oldVal!!.items
                val groupIds = ToolbarMenuModel.replaceIcon(oldGroupValue, prop, newGroupValue)
                var newVal: ToolbarMenuModel = oldVal
                // Comparisons are by identity. A new model is built only when replaceIcon returned
                // a different list object, and the host is written only when the model object
                // changed, so an unchanged icon triggers no menu update.
                if (groupIds !== oldGroupValue) {
                    newVal = ToolbarMenuModel.withItems(oldVal, groupIds)
                }
                if (newVal !== oldVal) {
                    propRecord.toolbarMenu = newVal
                    // While the host is in layout, the new model is stored but updateMenu is not
                    // called here.
                    if (!propRecord.isInLayout) propRecord.updateMenu()
                }
                Unit
            }

            6 -> {
                val paint = this@ActionLambda.captured as MutableInteractionSource
                val drawScope = this@ActionLambda.argument as ReleaseEvent
                // The cause is ignored, so the Release event is offered to the interaction source
                // whether the job ended normally or with an error. tryEmit does not suspend, so it
                // can run inside a plain completion callback.
                val cause = p1 as Throwable?

                paint.tryEmit(drawScope)
                Unit
            }

            7 -> {
                val path = this@ActionLambda.captured as Path
                val scope = this@ActionLambda.argument as Brush

                val drawScope = p1 as ContentDrawScope

                // Content is drawn first, so the brush-filled path lies on top of it.
                drawScope.drawContent()
                DrawScope.drawPathBrush(drawScope, path, scope, 0.0f, null, null, 0, 60)
                Unit
            }

            8 -> {
                // Same as case 7, except the path comes from the generic outline.
                val m_matched_card_entry: OutlineShape = this@ActionLambda.captured as OutlineShape
                val painter: Brush = this@ActionLambda.argument as Brush
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                DrawScope.drawPathBrush(drawScope, m_matched_card_entry.path, painter, 0.0f, null, null, 0, 60)
                Unit
            }

            9 -> {
                val currentChecksum: FocusSignal = this@ActionLambda.captured as FocusSignal
                val isChecksumChanged: Ref.BooleanRef = this@ActionLambda.argument as Ref.BooleanRef

                // Each visited node's focus result is ORed into the shared BooleanRef, and the
                // lambda returns the negation. Example: node results false then true leave element
                // false then true, so the returns are true then false. Once set, element never
                // goes back to false.
                val checksum = (p1 as EventDispatchNode).handleFocusEvent(currentChecksum)
                isChecksumChanged.element = isChecksumChanged.element || checksum
                !isChecksumChanged.element
            }

            10 -> {
                val thisRef: InputSignal = this@ActionLambda.captured as InputSignal
                val isResponseValid: Ref.BooleanRef = this@ActionLambda.argument as Ref.BooleanRef

                // Same accumulation as case 9, using the drag handler.
                val isValid = (p1 as EventDispatchNode).handleDragEvent(thisRef)
                isResponseValid.element = isResponseValid.element || isValid
                !isResponseValid.element
            }

            11 -> {
                val thisRef = this@ActionLambda.captured as MutableInteractionSource
                val drawScope = this@ActionLambda.argument as StopEvent
                // Like case 6, but emits the drag Stop event.
                val cause = p1 as Throwable?

                thisRef.tryEmit(drawScope)
                Unit
            }

            12 -> {
                // Cases 12 to 15 only forward the captured value, the argument and the parameter
                // to static helpers and return their result.
                Ca_2.a(this@ActionLambda.captured as Ca_2, this@ActionLambda.argument as Nf_2, p1 as pi_2)
            }

            13 -> {
                Pc_2.a(this@ActionLambda.captured as Pc_2, this@ActionLambda.argument as AdMetaInfo, p1 as InMobiNative)
            }

            14 -> {
                Pc_2.a(this@ActionLambda.captured as Pc_2, this@ActionLambda.argument as InMobiAdRequestStatus, p1 as InMobiNative)
            }

            15 -> {
                Pc_2.a(this@ActionLambda.captured as Pc_2, this@ActionLambda.argument as xk_2, p1 as InMobiNative)
            }

            16 -> {
                val node = this@ActionLambda.captured as DragGestureNode
                val sink = this@ActionLambda.argument as DragSink
                val drawScope = p1 as DragDelta

                // The offset packs two floats in one Long. Here the high 32 bits are read for a
                // horizontal axis and the low 32 bits for a vertical one.
                val l2: Long = drawScope.offset
                var packedValue: Long
                // Reversal scales both components by -1. Example: a packed (3, -5) on a reversed
                // vertical node becomes (-3, 5), and 5 is the value passed on.
                if (node.isReversed()) {
                    packedValue = PackedOffset.times(l2, -1.0F)
                } else {
                    packedValue = PackedOffset.times(l2, 1.0F)
                }
                // Take the component along the drag axis
                var floatRange: Float
                if (node.axis == ScrollAxis.Vertical) {
                    floatRange = Float.fromBits((packedValue and 0xffffffffL).toInt())
                } else {
                    floatRange = Float.fromBits((packedValue shr 32).toInt())
                }
                // The axis value goes through the node's converter before dragBy receives it.
                sink.dragBy(node.converter.toPixels(floatRange))
                Unit
            }

            17 -> {
                val handler = this@ActionLambda.captured as MultiTypeHandler
                val interaction = this@ActionLambda.argument as DragInteraction
                val cause = p1 as Throwable?
                val list = handler.target as ObservedList
                // Whatever the cause, the interaction is removed from the observed list held as
                // the handler's target.
                list.removeItem(interaction)
                Unit
            }

            18 -> {
                val this_send = this@ActionLambda.captured as DragCallback
                val stateObserver = this@ActionLambda.argument as DragState
                val offset = (p1 as DragDelta).offset
                var offsetPx: Long
                // Same axis extraction as case 16, but the direction and the axis come from the
                // DragState.
                if (stateObserver.reverseDirection) {
                    offsetPx = PackedOffset.times(offset, -1.0F)
                } else {
                    offsetPx = PackedOffset.times(offset, 1.0F)
                }
                val axis = stateObserver.axis
                val defaults = DragDefaults.noOp
                // Check if we're scrolling vertically or horizontally.
                var offsetDx: Float
                if (axis == ScrollAxis.Vertical) {
                    offsetDx = Float.fromBits((offsetPx and 0xffffffffL).toInt())
                } else {
                    offsetDx = Float.fromBits((offsetPx shr 32).toInt())
                }

                // Kind 0 passes the value to a FloatCallback held by a CallbackHolder; any other
                // kind sends it to a DragDeltaReceiver.
                when (this_send.kind) {
                    0 -> {
                        ((this_send.target as CallbackHolder).callback as FloatCallback).invoke(offsetDx)
                    }

                    else -> {
                        (this_send.target as DragDeltaReceiver).onDelta(offsetDx)
                    }
                }
                Unit
            }

            19 -> {
                val scrollSink = this@ActionLambda.captured as NestedScrollSink
                val axisHolder = this@ActionLambda.argument as CacheWriter
                val scrollState = p1 as DragDelta

                val offsetDx = if (scrollState.reversed) {
                    -1.0F
                } else {
                    1.0F
                }

                // Only one component of the offset is kept. Component 1 is replaced with 0 for a
                // horizontal axis, and component 2 otherwise. The result is then scaled by the
                // sign (-1 when reversed) and passed to consume together with 1.
                val offset = scrollState.offset

                // Clear the component that does not belong to the axis
                val offsetRef: Long =
                    if (axisHolder.axis == ScrollAxis.Horizontal) {
                        PackedOffset.replaceComponent(offset, 1, 0.0f)
                    } else {
                        PackedOffset.replaceComponent(offset, 2, 0.0f)
                    }
                scrollSink.consume(
                    1,
                    PackedOffset.times(offsetRef, offsetDx),
                )
                Unit
            }

            20 -> {
                val block = this@ActionLambda.captured as FrameDeltaAccumulator
                val onFrame = this@ActionLambda.argument as Function1<Float, *>
                p1 as Long

                // The accumulator is cleared before onFrame runs, so any delta added during the
                // callback stays pending for the next frame instead of being wiped. The frame time
                // argument is not used.
                val pending = block.pendingDelta
                block.pendingDelta = 0.0f
                onFrame.invoke(pending)
                Unit
            }

            21 -> {
                val animationScope = this@ActionLambda.captured as LooperDispatcher
                val refDef = this@ActionLambda.argument as Thunk
                // Whatever the cause, this removes any pending posts of the thunk from the
                // dispatcher's Handler.
                val cause = p1 as Throwable?

                animationScope.handler.removeCallbacks(refDef)
                Unit
            }

            22 -> {
                val obstacleScope = this@ActionLambda.captured as ContentScope
                val children = this@ActionLambda.argument as ItemsHolder
                p1 as DisposableEffectScope

                // The listener keeps the holder in step with later child additions and removals.
                // The current count is written right away because the listener fires only on
                // changes, so children already present would otherwise go uncounted.
                obstacleScope.container.setOnHierarchyChangeListener(ChildChangeListener(0, children, obstacleScope))

                val childCount = obstacleScope.container.childCount
                (children as IntStateHolder).update(childCount)
                // Returned as the effect's disposal result, built with this scope and code 0.
                DisposeAction(obstacleScope, 0)
            }

            23 -> {
                // Cases 23 to 25 forward to static helpers on the captured view and return their
                // result.
                HostView.l(
                    this@ActionLambda.captured as HostView,
                    this@ActionLambda.argument as LayoutPass,
                    p1 as IntOffsetValue,
                )
            }

            24 -> {
                LazyColumnView.i(
                    this@ActionLambda.captured as LazyColumnView,
                    this@ActionLambda.argument as ChildContainer,
                    p1 as LazyListScope,
                )
            }

            25 -> {
                LazyRowView.i(
                    this@ActionLambda.captured as LazyRowView,
                    this@ActionLambda.argument as ChildContainer,
                    p1 as LazyListScope,
                )
            }

            26 -> {
                val onBackPressedCallback = this@ActionLambda.captured as Dialog
                val activity = this@ActionLambda.argument as Activity
                p1 as DisposableEffectScope

                // Installs a key listener built with the activity and code 1; disposal is the
                // DisposeAction built with the dialog and code 1.
                onBackPressedCallback.setOnKeyListener(DialogKeyListener(activity, 1))

                DisposeAction(onBackPressedCallback, 1)
            }

            27 -> {
                val channelPropertyName = this@ActionLambda.captured as Role?
                val channelPropertyAsVector = this@ActionLambda.argument as String?
                val viewProps = p1 as SemanticsPropertyReceiver

                // Role and description are each set only when non-null, so a missing one leaves
                // that semantics property unset.
                channelPropertyName?.let { state ->
                    SemanticsProps.setRole(viewProps, state)
                }

                if (channelPropertyAsVector != null) {
                    SemanticsProps.setDescription(viewProps, channelPropertyAsVector)
                }
                Unit
            }

            28 -> {
                val path = this@ActionLambda.captured as Path
                val props = this@ActionLambda.argument as ShapeProps
                val drawScope = p1 as DrawScope

                // When the lookup on the props color yields null, ColorValue.fallback is used as
                // the fill color for the path.
                val factory = e_2.x(props.color)
                val l: Long = if (factory != null) factory.value.toLong() else ColorValue.fallback
                DrawScope.drawPathColor(drawScope, path, l, 0f, null, 60)
                Unit
            }

            else -> {
                val painter = this@ActionLambda.captured as ObservableState
                val props = this@ActionLambda.argument as SyncSwitchProps
                val painterVal: Boolean = p1 as Boolean

                // This default branch serves 29 and any other unlisted number. The state is
                // updated first, then the optional sync callback gets the same Boolean. Without a
                // callback, only the state changes.
                painter.q(painterVal)

                // Need to call sync prop if is defined
                val on_s_change: WorkletCallback? = props.onCheckedChangeSync
                if (on_s_change != null) {
                    on_s_change.q(painterVal)
                }

                Unit
            }
        }
    }
}
