/*
 * A single Function2 class runs one of five bodies, chosen by the integer kind, and reads its four
 * captured values differently for each body. Four of the bodies are compose callbacks that take a
 * composer and a flags int, then either skip to the end of the group or emit layout nodes. Each
 * node is emitted in the same order: start the node, create or reuse it, set the measure policy,
 * locals and key hash, run the node check, set the modifier, compose the children, then end the
 * node. Callbacks and state kept in composer slots are built only when the slot is empty and are
 * reused on later passes. The remaining body looks at the outcome of a pending task for a React
 * host, raises soft exceptions, and chooses which ReactInstance to return.
 */
package app.ui.compose

import actions.StateAction
import blocks.PlacementLambda
import callbacks.StateUpdateCallback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import composable.ComposableBlock
import graphics.GraphicsModifiers
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ModifierOps
import layout.PaddingState
import layout.SizeModifiers
import material.ContentColors
import material.ContentLocals
import material.LayoutDimensions
import material.ModifierCallback
import material.PlacementState
import material.TextLocals
import material.TextStyles
import measure.MeasureModifiers
import node.NodeOps
import overlay.OverlayAlignments
import overlay.OverlayHandlers
import overlay.OverlayState
import runtime.MutableValueHolder
import runtime.SlotMarkers
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import runtime.ValueHolder
import semantic.SemanticModifiers
import tasks.PendingTask
import tokens.TextTokens
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import util.CompositionHelpers

/**
 * [Function2] shared by several composable lambdas and one React host task callback.
 *
 * [kind] selects the body that [invoke] runs; the four captured values are interpreted per kind.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 2 and swaps the last two arguments, so body is stored in third and colors in
     * fourth; composeSectionedColumn casts them from those positions.
     */
    constructor(
        leading: Function2<*, *, *>?,
        trailing: Function2<*, *, *>?,
        colors: ContentColors?,
        body: ComposableBlock?,
    ) : this(leading, trailing, body, colors, 2)

    /**
     * Builds kind 4 with placement stored first and state second, which is the order
     * composeTaggedContainer casts them in.
     */
    constructor(
        state: MutableValueHolder?,
        placement: PlacementState?,
        padding: PaddingState?,
        content: Function2<*, *, *>?,
    ) : this(placement, state, padding, content, 4)

    /**
     * Any kind other than 0 to 3 falls through to composeTaggedContainer, so kind 4 and every
     * unexpected value go to that body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> composeObservedBox(p1, p2)
            1 -> resolveReactInstance(p1, p2)
            2 -> composeSectionedColumn(p1, p2)
            3 -> composeOverlayBox(p1, p2)
            else -> composeTaggedContainer(p1, p2)
        }
    }

    /**
     * The captured values are read as modifier, observed state, child content and an
     * ActionRenderer. The call returns Unit after composing or skipping.
     */
    private fun composeObservedBox(p1: Any?, p2: Any?): Any? {
        val modifier = first as UiModifier
        val state = second as MutableValueHolder
        val content = third as ComposableBlock
        val actionRenderer = fourth as ActionRenderer

        val composer = p1 as UiComposer
        val flags = p2 as Int
        // Only the low two flag bits matter here: flags 2 gives changed false and a zero first
        // argument to shouldCompose, while flags 0 or 3 give changed true.
        val changed = (flags and 3) != 2
        val impl = composer as UiComposerImpl

        if (impl.shouldCompose(flags and 1, changed)) {
            // Slots are read in a fixed order on each pass, the callback here first and the action
            // at the later nextSlot second. Swapping these reads would hand each cached object to
            // the wrong cast.
            var callback = impl.nextSlot()
            if (callback === SlotMarkers.empty) {
                callback = StateUpdateCallback(state, 6)
                impl.updateSlot(callback)
            }
            // The measure modifier carries the cached callback, so the same callback instance is
            // reused on every recomposition.
            val boxModifier = MeasureModifiers.withCallback(modifier, callback as Function1<Any?, Unit>)
            val policy = BoxPolicies.measurePolicy(Alignments.defaultBoxAlignment, true)
            // The key hash, locals and materialized modifier are all taken before startNode and
            // then written into the node by the setters below.
            val keyHash = impl.compoundKey.hashCode()
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(boxModifier, composer)

            impl.startNode()
            // On the first composition a new node is made from the factory; on later passes the
            // existing node at this position is reused.
            if (impl.inserting) {
                impl.createNode(NodeOps.nodeFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(policy, NodeOps.measurePolicySetter, composer)
            Updaters.set(locals, NodeOps.localsSetter, composer)
            Updaters.set(keyHash, NodeOps.keyHashSetter, composer)
            // The node check runs between the key hash and the modifier setter, so the modifier is
            // applied last, after the other properties are in place.
            Updaters.apply(composer, NodeOps.nodeCheck)
            Updaters.set(materialized, NodeOps.modifierSetter, composer)
            // Content is composed while the node is still open, so any nodes it emits become
            // children of this box.
            content.invoke(composer, 0)

            var action = impl.nextSlot()
            if (action === SlotMarkers.empty) {
                action = StateAction(state, 7)
                impl.updateSlot(action)
            }
            // The renderer receives the cached StateAction built from the same state that the
            // measure callback wraps.
            actionRenderer.render(action as Function0<Unit>, composer, 6)
            // Closes the node opened by startNode above.
            impl.end(true)
        } else {
            // On a skipped pass the composer jumps past this group, and the slots keep their
            // cached callback and action.
            impl.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Here the captured values are the host, a method name, a reason and the name of the calling
     * method, and the arguments are the task and a stage label. The result is the task's instance
     * when it succeeded with a non-null value, and otherwise the host's current value.
     */
    private fun resolveReactInstance(p1: Any?, p2: Any?): Any? {
        val host = first as ReactHostImpl
        val method = second as String
        val reason = third as String
        val callingMethod = fourth as String

        val task = p1 as PendingTask
        val stage = p2 as String

        // The result is read before the status is checked, so it may be null for a faulted,
        // cancelled or empty task.
        val instance = task.getResult() as ReactInstance?
        val current = host.j
        val stageText = "Stage: $stage"
        val reasonText = "$method reason: $reason"

        if (task.isFaulted()) {
            // checkNotNull throws IllegalStateException if a faulted task reports no error.
            val error = checkNotNull(task.getError())
            val faultText = "Fault reason: ${error.message}"
            host.raiseSoftException(
                callingMethod,
                "$method: ReactInstance task faulted. $stageText. $faultText. $reasonText",
                null,
            )
        } else if (task.isCancelled()) {
            host.raiseSoftException(
                callingMethod,
                "$method: ReactInstance task cancelled. $stageText. $reasonText",
                null,
            )
        } else {
            // A successful task with a null result drops through to the null-result soft exception
            // and the fallback below.
            if (instance != null) {
                // When the host already holds a different instance, a soft exception is raised and
                // the task's own result is still returned.
                if (current != null && instance != current) {
                    host.raiseSoftException(
                        callingMethod,
                        "$method: Detected two different ReactInstances. Returning old. $stageText. $reasonText",
                        null,
                    )
                }
                return instance
            }
            host.raiseSoftException(
                callingMethod,
                "$method: ReactInstance task returned null. $stageText. $reasonText",
                null,
            )
        }

        // Reached in the faulted, cancelled and null-result cases. It returns host.j, which may
        // itself be null.
        return current
    }

    /**
     * Lays out a column with an optional leading box, a body box and an optional trailing box.
     * Each box gets its own content color and text style through provided locals.
     */
    private fun composeSectionedColumn(p1: Any?, p2: Any?): Any? {
        val leading = first as Function2<UiComposer, Int, Unit>?
        val trailing = second as Function2<UiComposer, Int, Unit>?
        val colors = fourth as ContentColors
        val body = third as ComposableBlock

        val composer = p1 as UiComposer
        val flags = p2 as Int
        val alignment = Alignments.defaultBoxAlignment
        val changed = (flags and 3) != 2
        val impl = composer as UiComposerImpl

        if (impl.shouldCompose(flags and 1, changed)) {
            // All three text styles are resolved up front, even when leading or trailing is null.
            val trailingStyle = TextStyles.resolve(TextTokens.bottomText, composer)
            val leadingStyle = TextStyles.resolve(TextTokens.topText, composer)
            val bodyStyle = TextStyles.resolve(TextTokens.middleText, composer)
            val columnModifier = ModifierOps.symmetricPadding(EmptyModifier.instance, LayoutDimensions.outerPadding, 0.0f, 2)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.defaultVertical, Alignments.defaultColumnAlignment, composer, 0)
            val keyHash = impl.compoundKey.hashCode()
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(columnModifier, composer)

            // The node factory and setters are stored in locals so the column and every child box
            // share them.
            val nodeFactory = NodeOps.nodeFactory
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val measurePolicySetter = NodeOps.measurePolicySetter
            Updaters.set(columnPolicy, measurePolicySetter, composer)
            val localsSetter = NodeOps.localsSetter
            Updaters.set(locals, localsSetter, composer)
            val keyHashSetter = NodeOps.keyHashSetter
            Updaters.set(keyHash, keyHashSetter, composer)
            val nodeCheck = NodeOps.nodeCheck
            Updaters.apply(composer, nodeCheck)
            val modifierSetter = NodeOps.modifierSetter
            Updaters.set(materialized, modifierSetter, composer)

            // A null section still opens and closes an empty group, under a different key from the
            // filled case. Because of this, adding or removing a section changes the group key
            // instead of shifting later slots.
            if (leading == null) {
                impl.startGroup(112051624)
                impl.end(false)
            } else {
                impl.startGroup(112051625)
                // Leading box limited by topSize; the NaN second argument is passed through
                // unchanged.
                val leadingModifier = ModifierOps.limitSize(LayoutDimensions.topSize, Float.NaN)
                val leadingPolicy = BoxPolicies.measurePolicy(alignment, false)
                val leadingKeyHash = impl.compoundKey.hashCode()
                val leadingLocals = impl.currentLocals()
                val leadingMaterialized = ModifierMaterializer.materialize(leadingModifier, composer)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(leadingPolicy, measurePolicySetter, composer)
                Updaters.set(leadingLocals, localsSetter, composer)
                Updaters.set(leadingKeyHash, keyHashSetter, composer)
                Updaters.apply(composer, nodeCheck)
                Updaters.set(leadingMaterialized, modifierSetter, composer)
                // Leading content sees the top color as its content color and the leading style as
                // its text style.
                Updaters.provideLocals(
                    arrayOf(
                        CompositionHelpers.provideValue(colors.topColor, ContentLocals.local),
                        TextLocals.local.provide(leadingStyle),
                    ),
                    leading,
                    composer,
                    8,
                )
                // The first end closes the leading box node and the second closes its keyed group.
                impl.end(true)
                impl.end(false)
            }

            // The body gets extra spacing only when a leading or trailing section is present.
            val bodyModifier = if (leading == null && trailing == null) {
                // Body-only layout: symmetric padding of contentPadding, with no size limit.
                ModifierOps.symmetricPadding(EmptyModifier.instance, 0.0f, LayoutDimensions.contentPadding, 1)
            } else {
                // When either section exists, the body is limited by middleSize and gets
                // middleBottomSpacing through side padding.
                ModifierOps.sidePadding(
                    ModifierOps.limitSize(LayoutDimensions.middleSize, Float.NaN),
                    0.0f,
                    0.0f,
                    0.0f,
                    LayoutDimensions.middleBottomSpacing,
                    7,
                )
            }
            val bodyPolicy = BoxPolicies.measurePolicy(alignment, false)
            val bodyKeyHash = impl.compoundKey.hashCode()
            val bodyLocals = impl.currentLocals()
            val bodyMaterialized = ModifierMaterializer.materialize(bodyModifier, composer)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(bodyPolicy, measurePolicySetter, composer)
            Updaters.set(bodyLocals, localsSetter, composer)
            Updaters.set(bodyKeyHash, keyHashSetter, composer)
            Updaters.apply(composer, nodeCheck)
            Updaters.set(bodyMaterialized, modifierSetter, composer)
            // The body reads middleColor and the body style through the same two locals that the
            // sections use.
            Updaters.provideLocals(
                arrayOf(
                    CompositionHelpers.provideValue(colors.middleColor, ContentLocals.local),
                    TextLocals.local.provide(bodyStyle),
                ),
                body,
                composer,
                8,
            )
            // Closes the body box; unlike the sections, the body has no surrounding keyed group
            // because it is always emitted.
            impl.end(true)

            // Trailing follows the same empty-group or keyed-group pattern as leading, with its
            // own pair of keys.
            if (trailing == null) {
                impl.startGroup(112784836)
                impl.end(false)
            } else {
                impl.startGroup(112784837)
                // The trailing box gets a fixed bottomSize plus bottomSpacing through side
                // padding.
                val trailingModifier = ModifierOps.sidePadding(
                    SizeModifiers.sized(LayoutDimensions.bottomSize),
                    0.0f,
                    0.0f,
                    0.0f,
                    LayoutDimensions.bottomSpacing,
                    7,
                )
                val trailingPolicy = BoxPolicies.measurePolicy(alignment, false)
                val trailingKeyHash = impl.compoundKey.hashCode()
                val trailingLocals = impl.currentLocals()
                val trailingMaterialized = ModifierMaterializer.materialize(trailingModifier, composer)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(trailingPolicy, measurePolicySetter, composer)
                Updaters.set(trailingLocals, localsSetter, composer)
                Updaters.set(trailingKeyHash, keyHashSetter, composer)
                Updaters.apply(composer, nodeCheck)
                Updaters.set(trailingMaterialized, modifierSetter, composer)
                Updaters.provideLocals(
                    arrayOf(
                        CompositionHelpers.provideValue(colors.bottomColor, ContentLocals.local),
                        TextLocals.local.provide(trailingStyle),
                    ),
                    trailing,
                    composer,
                    8,
                )
                impl.end(true)
                impl.end(false)
            }
            // Closes the column node that was started before the leading section.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * All three holders are read through value on each pass, so the latest shown flag, dismiss
     * callback and content are used.
     */
    private fun composeOverlayBox(p1: Any?, p2: Any?): Any? {
        val modifier = first as UiModifier
        val shown: ValueHolder = second as MutableValueHolder
        val onDismiss: ValueHolder = third as MutableValueHolder
        val content: ValueHolder = fourth as MutableValueHolder

        val composer = p1 as UiComposer
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val impl = composer as UiComposerImpl

        if (impl.shouldCompose(flags and 1, changed)) {
            // A single OverlayState is created on first composition and kept in the slot. The
            // handler and the content then share that instance.
            var stateSlot = impl.nextSlot()
            if (stateSlot === SlotMarkers.empty) {
                stateSlot = OverlayState()
                impl.updateSlot(stateSlot)
            }
            val overlayState = stateSlot as OverlayState
            // The handler gets the current shown flag and dismiss function along with the shared
            // OverlayState.
            OverlayHandlers.handle(overlayState, shown.value as Boolean, onDismiss.value as Function0<Unit>, composer, 0)

            // The semantics callback is cached in the next slot, which is read after the
            // OverlayState slot on every pass.
            var properties = impl.nextSlot()
            if (properties === SlotMarkers.empty) {
                properties = ModifierCallback(9)
                impl.updateSlot(properties)
            }
            val boxModifier = SemanticModifiers.withProperties(modifier, false, properties as Function1<Any?, Unit>)
            val policy = BoxPolicies.measurePolicy(Alignments.defaultBoxAlignment, false)
            val keyHash = impl.compoundKey.hashCode()
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(boxModifier, composer)

            impl.startNode()
            if (impl.inserting) {
                impl.createNode(NodeOps.nodeFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(policy, NodeOps.measurePolicySetter, composer)
            Updaters.set(locals, NodeOps.localsSetter, composer)
            Updaters.set(keyHash, NodeOps.keyHashSetter, composer)
            Updaters.apply(composer, NodeOps.nodeCheck)
            // After the modifier is set, content is invoked with the shared OverlayState as its
            // first argument, so it sees the state that the handler manages.
            Updaters.set(materialized, NodeOps.modifierSetter, composer)
            (content.value as Function3<Any?, Any?, Any?, Any?>).invoke(overlayState, composer, 0)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }

        return Unit
    }

    /**
     * Emits a box tagged "Container" whose graphics block is driven by the state's value, the
     * padding and an alignment derived from placement.
     */
    private fun composeTaggedContainer(p1: Any?, p2: Any?): Any? {
        val state = second as MutableValueHolder
        val placement = first as PlacementState
        val padding = third as PaddingState
        val content = fourth as Function2<UiComposer, Int, Unit>

        val composer = p1 as UiComposer
        val flags = p2 as Int
        val changed = (flags and 3) != 2
        val impl = composer as UiComposerImpl

        if (impl.shouldCompose(flags and 1, changed)) {
            val tagged = MeasureModifiers.tagged(EmptyModifier.instance, "Container")
            // A property reference is passed instead of the current value, so the value is read
            // whenever PlacementLambda invokes the reference, not once at composition.
            val valueReference = state::value
            // The alignment is computed from placement during composition and captured by the
            // lambda.
            val alignment = OverlayAlignments.alignmentFor(placement)
            val containerModifier = GraphicsModifiers.withBlock(tagged, PlacementLambda(valueReference, padding, alignment, 25))
            val policy = BoxPolicies.measurePolicy(Alignments.defaultBoxAlignment, true)
            val keyHash = impl.compoundKey.hashCode()
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(containerModifier, composer)

            impl.startNode()
            if (impl.inserting) {
                impl.createNode(NodeOps.nodeFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(policy, NodeOps.measurePolicySetter, composer)
            Updaters.set(locals, NodeOps.localsSetter, composer)
            Updaters.set(keyHash, NodeOps.keyHashSetter, composer)
            Updaters.apply(composer, NodeOps.nodeCheck)
            Updaters.set(materialized, NodeOps.modifierSetter, composer)
            // Content is composed inside the container node, so anything it emits is placed within
            // the tagged box.
            content.invoke(composer, 0)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }

        return Unit
    }
}
